package com.cq.mgs.uiactivity.video.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.CQApplication;
import com.cq.mgs.R;
import com.cq.mgs.ViewIds;
import com.cq.mgs.entity.productdetail.LSStoreEntity;
import com.cq.mgs.entity.productdetail.ProductDetailEntity;
import com.cq.mgs.entity.videov3.VideoInfo;
import com.cq.mgs.util.GlideUtil;

import f.e.a.a.g1.e0;
import f.e.a.a.g1.m0;
import f.e.a.a.i1.k;
import f.e.a.a.j1.s;
import f.e.a.a.k1.i0;
import f.e.a.a.l0;
import f.e.a.a.n0;
import f.e.a.a.o0;
import f.e.a.a.w0;
import f.e.a.a.x;
import f.e.a.a.x0;

import h.s.j;

import java.util.ArrayList;

/**
 * All holders created by this adapter get the same player and the same playerListeners list, so
 * the order in which holders register listeners is kept in that one list.
 */
public final class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.VideoDetailViewHolder> {
    private Context context;
    private ArrayList<VideoInfo> videoList;
    private w0 player;
    private ActionListener actionListener;
    /**
     * This is set only in the constructor and cleared after the first bind. Only the first holder
     * ever bound here starts playback on its own; the caller must start playback for later items
     * through startPlayback.
     */
    private boolean firstBind;
    private ArrayList<o0.a> playerListeners; //多个holder work

    public VideoDetailAdapter(Context context, ArrayList<VideoInfo> videoList, w0 player, ActionListener actionListener) {
        this.context = context;
        this.videoList = videoList;
        this.player = player;
        this.actionListener = actionListener;
        this.firstBind = true;
        this.playerListeners = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes made to it show only after the matching notify
        // call.
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoDetailViewHolder videosVH, int position) {
        VideoInfo item = videoList.get(position);
        videosVH.bind(context, item, actionListener);
        // bind must run first because it sets videoUrl, which startPlayback reads. If that URL is
        // empty, firstBind is still cleared and nothing plays.
        if (firstBind) {
            videosVH.startPlayback(context);
            firstBind = false;
        }
    }

    @NonNull
    @Override
    public VideoDetailViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_video_detail, group, false);
        // Every holder shares the one playerListeners list, so calling dequeueListener on any
        // holder removes the oldest registration, whichever holder added it.
        return new VideoDetailViewHolder(view, player, playerListeners);
    }

    @Override
    public void onViewDetachedFromWindow(VideoDetailAdapter.VideoDetailViewHolder videosVH) {
        super.onViewDetachedFromWindow(videosVH);
        // The thumbnail is shown again when the item leaves the window. It stays visible until the
        // listener sees state 3 after the next playback start.
        ImageView thumbnailIV = videosVH.itemView.findViewById(ViewIds.thumbnailIV);
        thumbnailIV.setVisibility(View.VISIBLE);
    }

    //用于设置bind时的点击事件
    public interface ActionListener {
        void onVideoClick(int position);

        void onLikeChanged(int position, boolean liked);

        void onShareClick(int position);

        void onBuyClick(int position);
    }

    /**
     * Binds one video page. Its playWhenReady flag starts true and flips on each tap on the
     * texture view.
     */
    public static final class VideoDetailViewHolder extends RecyclerView.ViewHolder {
        private w0 player;
        private ArrayList<o0.a> playerListeners;
        private boolean playWhenReady;
        private String videoUrl;
        /**
         * Each holder has exactly one listener object. attachPlayer adds this same object to the
         * player and to the shared list.
         */
        private final o0.a playerListener = new o0.a() {
            @Override
            public void e(boolean playWhenReady, int playbackState) {
                // This parameter shadows the holder's playWhenReady field. The pause icon
                // therefore follows the value the player delivers, not the flag that taps toggle.
                if (playWhenReady) {
                    ImageView pauseFlagIV = itemView.findViewById(ViewIds.pauseFlagIV);
                    pauseFlagIV.setVisibility(View.GONE);
                } else {
                    ImageView pauseFlagIV = itemView.findViewById(ViewIds.pauseFlagIV);
                    pauseFlagIV.setVisibility(View.VISIBLE);
                }
                switch (playbackState) {
                    // 准备完成
                    case 3:
                        ImageView thumbnailIV = itemView.findViewById(ViewIds.thumbnailIV);
                        thumbnailIV.setVisibility(View.GONE);
                        break;
                    // 播放结束
                    case 4:
                        // The player can be null as passed in. V(0L) is called before d(true), and
                        // the holder's playWhenReady field is not changed here.
                        if (player != null) {
                            player.V(0L);
                            player.d(true);
                        }
                        break;
                }
            }

            @Override
            public void n(x error) {
                // Every remaining callback only forwards itself and its arguments to n0. This one
                // also prints the stack trace when error is non-null.
                n0.e(this, error);
                if (error != null) {
                    error.printStackTrace();
                }
            }

            @Override
            public void g(int reason) {
                n0.g(this, reason);
            }

            @Override
            public void c(l0 playbackParameters) {
                n0.c(this, playbackParameters);
            }

            @Override
            public void P(boolean shuffleModeEnabled) {
                n0.a(this, shuffleModeEnabled);
            }

            @Override
            public void m(x0 timeline, Object manifest, int reason) {
                n0.k(this, timeline, manifest, reason);
            }

            @Override
            public void D(m0 trackGroups, k trackSelections) {
                n0.l(this, trackGroups, trackSelections);
            }

            @Override
            public void G(boolean isLoading) {
                n0.j(this, isLoading);
            }

            @Override
            public void f(boolean isPlaying) {
                n0.b(this, isPlaying);
            }

            @Override
            public void d(int reason) {
                n0.d(this, reason);
            }

            @Override
            public void q() {
                n0.i(this);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                n0.h(this, repeatMode);
            }
        };

        public VideoDetailViewHolder(@NonNull View itemView, w0 player, ArrayList<o0.a> playerListeners) {
            super(itemView);
            this.player = player;
            this.playerListeners = playerListeners;
            this.playWhenReady = true;
            this.videoUrl = "";

        }

        /**
         * Each bind replaces every click listener set here and captures the new item. It also
         * makes the brief panel visible and hides the popup every time.
         */
        public void bind(Context context, final VideoInfo item, final ActionListener actionListener) {
            ProductDetailEntity productDetail = item.getProductDetail();
            // When productDetail is null, the product name, image and store views keep whatever
            // they showed before.
            if (productDetail != null) {
                //  商品小视窗和部分讯息
                if (productDetail.getLsImg() != null && productDetail.getLsImg().length != 0) {
                    GlideUtil.loadImage(context, productDetail.getLsImg() != null ? productDetail.getLsImg()[0] : null,
                            itemView.findViewById(ViewIds.productImageBriefIV));
                    //  商品弹出视窗
                    GlideUtil.loadImage(context, productDetail.getLsImg() != null ? productDetail.getLsImg()[0] : null,
                            itemView.findViewById(ViewIds.productImagePopIV));
                }
                //商品名称
                TextView productNameBriefTV = itemView.findViewById(ViewIds.productNameBriefTV);
                productNameBriefTV.setText(productDetail.getProductName());
                //商品名称
                TextView productNamePopTV = itemView.findViewById(ViewIds.productNamePopTV);
                productNamePopTV.setText(productDetail.getProductName());
                //商品名称
                TextView productNameTV = itemView.findViewById(ViewIds.productNameTV);
                productNameTV.setText(productDetail.getProductName());
                //商店区域
                if (productDetail.getLsStore() != null) {
                    // The store name is set only when j.y returns a non-null entry with a non-null
                    // name; otherwise the text is left as it was.
                    LSStoreEntity lsStoreEntity = j.y(productDetail.getLsStore());
                    if (lsStoreEntity != null && lsStoreEntity.getName() != null) {
                        TextView storeAreaPopTV = itemView.findViewById(ViewIds.storeAreaPopTV);
                        storeAreaPopTV.setText(lsStoreEntity.getName());
                    }
                }
            }
            //  货运讯息
            TextView bigShipNameTV = itemView.findViewById(ViewIds.bigShipNameTV);
            // A null ship name is formatted as the text "null" after the hint string.
            bigShipNameTV.setText(String.format("%s %s", context.getResources().getString(R.string.text_hint_show_ship_name), item.getShipName()));

            // A null video source becomes "", which makes startPlayback return without attaching
            // the player.
            videoUrl = item.getVideoSrc() != null ? item.getVideoSrc() : "";
            //  愛心全部初始数
            final int originalLikeCount = item.getLikesNum();

            TextView likeCountTV = itemView.findViewById(ViewIds.likeCountTV);
            likeCountTV.setText(String.valueOf(originalLikeCount));
            // 缩图
            GlideUtil.loadImage(context, item.getImageUrl(), itemView.findViewById(ViewIds.thumbnailIV));

            //  video播放/暂停切换
            TextureView textureView = itemView.findViewById(ViewIds.textureView);
            textureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag flips even when player is null, so it keeps alternating, and the
                    // next attachPlayer passes its current value.
                    playWhenReady = !playWhenReady;
                    if (player != null) {
                        player.d(playWhenReady);
                    }
                    // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while the
                    // holder is being removed or rebound. The value is passed on unchecked, here
                    // and in the other click handlers.
                    actionListener.onVideoClick(getAdapterPosition());
                }
            });

            //  爱心点击changed
            ImageView likeHeartIV = itemView.findViewById(ViewIds.likeHeartIV);
            likeHeartIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only like state kept is itemView's selected state. The count shown is
                    // computed from the item's stored likes: 12 stored shows 13 when selected and
                    // 12 again when cleared, because the item itself is never changed here.
                    itemView.setSelected(!itemView.isSelected());
                    int likeCount = item.getLikesNum();
                    if (itemView.isSelected()) {
                        ImageView likeHeartIV = itemView.findViewById(ViewIds.likeHeartIV);
                        likeHeartIV.setImageResource(R.drawable.icon_love_heart_link_yes);

                        f.h.a.a alertView = new f.h.a.a(context);
                        alertView.d("+1");
                        alertView.e(v);

                        TextView likeCountTV = itemView.findViewById(ViewIds.likeCountTV);
                        likeCountTV.setText(String.valueOf(likeCount + 1));

                        likeCountTV = itemView.findViewById(ViewIds.likeCountTV);
                        likeCountTV.setTextColor(ContextCompat.getColor(context, R.color.red_1));
                        actionListener.onLikeChanged(getAdapterPosition(), true);
                    } else {
                        ImageView likeHeartIV = itemView.findViewById(ViewIds.likeHeartIV);
                        likeHeartIV.setImageResource(R.drawable.icon_love_heart_link_no);

                        TextView likeCountTV = itemView.findViewById(ViewIds.likeCountTV);
                        likeCountTV.setText(String.valueOf(likeCount));

                        likeCountTV = itemView.findViewById(ViewIds.likeCountTV);
                        likeCountTV.setTextColor(ContextCompat.getColor(context, R.color.white));
                        actionListener.onLikeChanged(getAdapterPosition(), false);
                    }
                }
            });

            //  share
            ImageView shareVideoIV = itemView.findViewById(ViewIds.shareVideoIV);
            shareVideoIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onShareClick(getAdapterPosition());
                }
            });

            //  product content brief
            ConstraintLayout productInfoContainerCL = itemView.findViewById(ViewIds.productInfoContainerCL);
            productInfoContainerCL.setVisibility(View.VISIBLE);
            ImageView closeBriefIV = itemView.findViewById(ViewIds.closeBriefIV);
            closeBriefIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConstraintLayout productInfoContainerCL = itemView.findViewById(ViewIds.productInfoContainerCL);
                    productInfoContainerCL.setVisibility(View.GONE);
                }
            });
            //  product content brief go buy button
            LinearLayout goToBuyBriefLL = itemView.findViewById(ViewIds.goToBuyBriefLL);
            goToBuyBriefLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onBuyClick(getAdapterPosition());
                }
            });

            //  product content detail
            ConstraintLayout productPopContainerCL = itemView.findViewById(ViewIds.productPopContainerCL);
            productPopContainerCL.setVisibility(View.GONE);
            LinearLayout shoppingCartLL = itemView.findViewById(ViewIds.shoppingCartLL);

            //  打开弹窗
            shoppingCartLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConstraintLayout productPopContainerCL = itemView.findViewById(ViewIds.productPopContainerCL);
                    productPopContainerCL.setVisibility(View.VISIBLE);
                }
            });

            //  关闭视窗
            ImageView closePopIV = itemView.findViewById(ViewIds.closePopIV);
            closePopIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConstraintLayout productPopContainerCL = itemView.findViewById(ViewIds.productPopContainerCL);
                    productPopContainerCL.setVisibility(View.GONE);
                }
            });

            //  product content detail go buy button
            Button goToBuyBtn = itemView.findViewById(ViewIds.goToBuyBtn);
            goToBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onBuyClick(getAdapterPosition());
                }
            });
        }

        public void startPlayback(Context context) {
            // Returning here skips attachPlayer, so an empty URL registers no listener and leaves
            // the player untouched.
            if (videoUrl.length() == 0) return;
            // The listener is registered and the texture view is set before v0 receives the new
            // media source.
            attachPlayer();
            if (player != null) {
                player.M(itemView.findViewById(ViewIds.textureView));
            }
            // A new data source factory and media source are built on every call, from the URL
            // stored by the last bind.
            s dataSourceFactory = new s(context,
                    i0.R(context, CQApplication.class.getName()));
            e0 mediaSource = new e0.a(dataSourceFactory).a(Uri.parse(videoUrl));
            if (player != null) {
                player.v0(mediaSource, true, true);
            }

        }

        private void attachPlayer() {
            // 重播把重复模式设定为只播放一次 (REPEAT_MODE_ONE 重复现有片段)
            // (REPEAT_MODE_ALL <- 全部片段)
            if (player != null) player.setRepeatMode(0);
            if (player != null) player.d(playWhenReady);
            // Each call appends, so calling startPlayback twice on one holder puts the same
            // listener in the list and on the player twice. Each dequeueListener call undoes one
            // registration.
            playerListeners.add(playerListener);
            if (player != null) player.x(playerListener);

        }

        /**
         * The oldest registration is removed first. An empty list does nothing, and with a null
         * player the entry is still dropped from the list.
         */
        public void dequeueListener() {
            if (!playerListeners.isEmpty()) {
                if (player != null) {
                    player.J(playerListeners.get(0));
                }
                playerListeners.remove(0);
            }
        }

    }
}
