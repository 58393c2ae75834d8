/*
 * Binds a list of comment entities to RecyclerView rows and reports taps back to the screen by
 * adapter position. The adapter inflates each row and hands both listeners to a CommentViewHolder,
 * whose bind fills the avatar, name, rating, date, text, image grid and like state. The storeMode
 * flag, given at construction or through setStoreMode, decides at bind time which views are shown
 * and whether the images are capped at three. Row taps go to the click listener and like-icon taps
 * to the action listener.
 */
package com.cq.mgs.uiactivity.createorder.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.listener.IndexListener;
import com.cq.mgs.util.GlideUtil;
import com.willy.ratingbar.ScaleRatingBar;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;

public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    /**
     * Inflates the rows and is passed to bind, where it serves image loading, the grid layout
     * manager and the like animation.
     */
    private Activity context;
    /**
     * The caller's own list object, assigned rather than copied, so changes made to it show up
     * only after the caller notifies the adapter.
     */
    private ArrayList<CommentItemEntity> comments;
    /**
     * Receives the adapter position when a whole row is tapped; may be null, and the holder checks
     * for that.
     */
    private IndexListener clickListener;
    /**
     * Receives the adapter position after the like icon toggles; may be null.
     */
    private IndexListener actionListener;
    /**
     * Read at each bind, so rows bound earlier keep the layout of the mode they were bound in.
     */
    private boolean storeMode;

    public CommentAdapter(Activity context, ArrayList<CommentItemEntity> commentsList, IndexListener clickListener, IndexListener actionListener, boolean storeMode) {
        super();
        this.context = context;
        this.comments = commentsList;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
        this.storeMode = storeMode;
    }

    /**
     * Passes the current storeMode, so a change made through setStoreMode reaches only the rows
     * bound after it.
     */
    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Activity activity = this.context;
        Object item = this.comments.get(position);
        holder.bind(activity, (CommentItemEntity) item, this.storeMode);
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.listview_comments_list, group, false);
        IndexListener clickListener = this.clickListener;
        IndexListener actionListener = this.actionListener;
        return new CommentViewHolder(view, clickListener, actionListener);
    }

    /**
     * Triggers no rebind itself; the caller must notify the adapter for visible rows to switch
     * layout.
     */
    public final void setStoreMode(boolean storeMode) {
        this.storeMode = storeMode;
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        private IndexListener clickListener;
        private IndexListener actionListener;

        public CommentViewHolder(View itemView, IndexListener clickListener, IndexListener actionListener) {
            super(itemView);
            this.clickListener = clickListener;
            this.actionListener = actionListener;
        }

        /**
         * Sets every shown value and visibility on each call because a holder is reused for other
         * positions; any view left unset would keep the previous comment's state.
         */
        public final void bind(Activity activity, CommentItemEntity item, boolean storeMode) {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    IndexListener listener = CommentAdapter.CommentViewHolder.this.getClickListener();
                    if (listener != null) {
                        // The position is read when the tap happens, not when the row is bound, so
                        // it follows rows that have moved since.
                        listener.onIndexSelected(CommentAdapter.CommentViewHolder.this.getAdapterPosition());
                    }
                }
            });
            String headImg = item.getHeadImg();
            View itemView = this.itemView;
            GlideUtil.loadPlaceholder(activity, headImg, (ImageView) itemView.findViewById(ViewIds.userHeadIV));
            View itemView2 = this.itemView;
            TextView view = (TextView) itemView2.findViewById(ViewIds.userNameTV);
            view.setText(item.getNickName());
            Integer star = item.getStar();
            float rating;
            // A missing star count falls back to a full 5; for example, a star of 3 gives 3.0f to
            // both rating bars.
            if (star != null) {
                rating = (float) star.intValue();
            } else {
                rating = (float) 5;
            }
            View itemView3 = this.itemView;
            ((ScaleRatingBar) itemView3.findViewById(ViewIds.topRatingBar)).setRating(rating);
            View itemView4 = this.itemView;
            ((ScaleRatingBar) itemView4.findViewById(ViewIds.rightRatingBar)).setRating(rating);
            View itemView5 = this.itemView;
            TextView view2 = (TextView) itemView5.findViewById(ViewIds.commentDateTV);
            view2.setText(item.getAddTime());
            View itemView6 = this.itemView;
            TextView view3 = (TextView) itemView6.findViewById(ViewIds.likeCountTV);
            view3.setVisibility(View.GONE);
            ArrayList imgUrls = new ArrayList();
            ArrayList<String> imgSrc = item.getImgSrc();
            // Store mode keeps only the first three images, shows only the right-hand rating bar,
            // and hides the action row, the date, the top bar and the store reply. For example,
            // five images give a three-image grid.
            if (storeMode) {
                imgUrls.addAll(CollectionsKt.take(imgSrc, 3));
                View itemView7 = this.itemView;
                TextView view4 = (TextView) itemView7.findViewById(ViewIds.commentContentTV);
                view4.setText(item.getComment());
                View itemView8 = this.itemView;
                LinearLayout layout = (LinearLayout) itemView8.findViewById(ViewIds.commentActionLL);
                layout.setVisibility(View.GONE);
                View itemView9 = this.itemView;
                TextView view5 = (TextView) itemView9.findViewById(ViewIds.commentDateTV);
                view5.setVisibility(View.GONE);
                View itemView10 = this.itemView;
                ScaleRatingBar layout2 = (ScaleRatingBar) itemView10.findViewById(ViewIds.topRatingBar);
                layout2.setVisibility(View.GONE);
                View itemView11 = this.itemView;
                ScaleRatingBar layout3 = (ScaleRatingBar) itemView11.findViewById(ViewIds.rightRatingBar);
                layout3.setVisibility(View.VISIBLE);
                View itemView12 = this.itemView;
                LinearLayout layout4 = (LinearLayout) itemView12.findViewById(ViewIds.storeCommentLL);
                layout4.setVisibility(View.GONE);
            } else {
                // The full mode shows every image, the action row, the date and the top bar, and
                // hides the right-hand bar.
                imgUrls.addAll(imgSrc);
                View itemView13 = this.itemView;
                TextView view6 = (TextView) itemView13.findViewById(ViewIds.commentContentTV);
                view6.setText(item.getComment());
                View itemView14 = this.itemView;
                LinearLayout layout5 = (LinearLayout) itemView14.findViewById(ViewIds.commentActionLL);
                layout5.setVisibility(View.VISIBLE);
                View itemView15 = this.itemView;
                TextView view7 = (TextView) itemView15.findViewById(ViewIds.commentDateTV);
                view7.setVisibility(View.VISIBLE);
                View itemView16 = this.itemView;
                ScaleRatingBar layout6 = (ScaleRatingBar) itemView16.findViewById(ViewIds.topRatingBar);
                layout6.setVisibility(View.VISIBLE);
                View itemView17 = this.itemView;
                ScaleRatingBar layout7 = (ScaleRatingBar) itemView17.findViewById(ViewIds.rightRatingBar);
                layout7.setVisibility(View.GONE);
                CharSequence shopReviews = item.getShopReviews();
                String content;
                TextView commentTV;
                // The store reply block is shown only when the shop has answered
                if ((shopReviews == null || shopReviews.length() == 0)) {
                    View itemView18 = this.itemView;
                    LinearLayout layout8 = (LinearLayout) itemView18.findViewById(ViewIds.storeCommentLL);
                    layout8.setVisibility(View.GONE);
                    View itemView19 = this.itemView;
                    commentTV = (TextView) itemView19.findViewById(ViewIds.storeCommentTV);
                    // The reply text is cleared even while its block is hidden, so a recycled row
                    // cannot carry a reply from another comment.
                    content = "";
                } else {
                    View itemView20 = this.itemView;
                    LinearLayout layout9 = (LinearLayout) itemView20.findViewById(ViewIds.storeCommentLL);
                    layout9.setVisibility(View.VISIBLE);
                    View itemView21 = this.itemView;
                    commentTV = (TextView) itemView21.findViewById(ViewIds.storeCommentTV);
                    String template = "商家回复:%s";
                    Object[] formatArgs = new Object[]{item.getShopReviews()};
                    // The single argument fills the %s, so the shown text is a fixed label
                    // followed by the shop's reply.
                    content = String.format(template, Arrays.copyOf(formatArgs, formatArgs.length));
                }
                commentTV.setText(content);
            }
            View itemView22 = this.itemView;
            RecyclerView view8 = (RecyclerView) itemView22.findViewById(ViewIds.commentImgRV);
            // The three-column grid fits the three-image cap of store mode in one row.
            view8.setLayoutManager(new GridLayoutManager(activity, 3));
            // A new image adapter and click handler are built on every bind, and both capture the
            // comment bound now.
            ImageAdapter adapter = new ImageAdapter(activity, imgUrls, new ImageClickHandler(item, this, activity, storeMode));
            View itemView23 = this.itemView;
            RecyclerView view9 = (RecyclerView) itemView23.findViewById(ViewIds.commentImgRV);
            view9.setAdapter(adapter);
            int size = imgUrls.size();
            // The total label appears only above three images, so in store mode it is always
            // hidden because take caps the list at three. For example, five images in full mode
            // show the count 5 through the format.
            if (0 <= size && 3 >= size) {
                View itemView24 = this.itemView;
                TextView view10 = (TextView) itemView24.findViewById(ViewIds.commentImgCountTV);
                view10.setVisibility(View.GONE);
            } else {
                View itemView25 = this.itemView;
                TextView view11 = (TextView) itemView25.findViewById(ViewIds.commentImgCountTV);
                view11.setVisibility(View.VISIBLE);
                View itemView26 = this.itemView;
                TextView view12 = (TextView) itemView26.findViewById(ViewIds.commentImgCountTV);
                String format = "共%d张";
                Object[] countArgs = new Object[]{imgUrls.size()};
                String countText = String.format(format, Arrays.copyOf(countArgs, countArgs.length));
                view12.setText(countText);
            }
            ImageView likeIcon;
            int likeIconRes;
            // The icon shown on bind follows the entity's isLikes flag.
            if (item.getIsLikes()) {
                View view16 = this.itemView;
                likeIcon = (ImageView) view16.findViewById(ViewIds.likeCountIV);
                likeIconRes = R.drawable.icon_like_zan_1;
            } else {
                View view15 = this.itemView;
                likeIcon = (ImageView) view15.findViewById(ViewIds.likeCountIV);
                likeIconRes = R.drawable.icon_like_zan;
            }

            likeIcon.setImageResource(likeIconRes);
            View itemView27 = this.itemView;
            // Toggles the like state, updates the counter and icon, then notifies the action listener
            ((ImageView)itemView27.findViewById(ViewIds.likeCountIV)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    ImageView iconView;
                    int iconRes;
                    // The flag is flipped first, so the branch below tests the new state: true
                    // means the tap was a like.
                    item.setIsLikes(!item.getIsLikes());
                    View itemView = CommentViewHolder.this.itemView;
                    TextView view = (TextView) itemView.findViewById(ViewIds.likeCountTV);
                    // The count label must hold an integer string, otherwise parseInt throws
                    // NumberFormatException. For example, a label of 12 becomes 13 on a like and
                    // 11 on an unlike.
                    int likeCount = Integer.parseInt(view.getText().toString());
                    if (item.getIsLikes()) {
                        int increasedCount = likeCount + 1;
                        // The floating +1 is shown only when liking, anchored to the tapped icon.
                        com.wx.goodview.GoodView plusOne = new com.wx.goodview.GoodView(activity);
                        plusOne.setText("+1");
                        plusOne.show(clickedView);
                        View holderView = CommentViewHolder.this.itemView;
                        TextView countView = (TextView) holderView.findViewById(ViewIds.likeCountTV);
                        countView.setText(String.valueOf(increasedCount));
                        holderView = CommentViewHolder.this.itemView;
                        iconView = (ImageView) holderView.findViewById(ViewIds.likeCountIV);
                        iconRes = R.drawable.icon_like_zan_1;
                    } else {
                        int decreasedCount = likeCount - 1;
                        View holderView = CommentViewHolder.this.itemView;
                        TextView countView = (TextView)holderView.findViewById(ViewIds.likeCountTV);
                        countView.setText(String.valueOf(decreasedCount));
                        holderView = CommentViewHolder.this.itemView;
                        iconView = (ImageView)holderView.findViewById(ViewIds.likeCountIV);
                        iconRes = R.drawable.icon_like_zan;
                    }

                    iconView.setImageResource(iconRes);
                    // The listener hears of the toggle only after the entity, the count and the
                    // icon are updated, and gets the current adapter position.
                    IndexListener listener = CommentViewHolder.this.getActionListener();
                    if (listener != null) {
                        listener.onIndexSelected(CommentViewHolder.this.getAdapterPosition());
                    }

                }
            });
        }

        public final IndexListener getClickListener() {
            return this.clickListener;
        }

        public final IndexListener getActionListener() {
            return this.actionListener;
        }
    }
}
