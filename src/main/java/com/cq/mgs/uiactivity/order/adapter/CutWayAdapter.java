/*
 * Binds a list of OrderCustomerModeInfo entries to rows. In each row the user picks how a board of
 * the given length and width is cut (type 1 horizontal, 2 vertical, 3 custom image) and how many
 * pieces to order. Each bind builds mode helpers that switch which row views are visible, plus a
 * bubble popup listing the three modes, quantity click handlers and two text watchers. All of
 * these write directly into the item objects held in cutWayList. A cut position is drawn by giving
 * a cut-line view a ConstraintSet bias equal to the cut size divided by the board dimension.
 * Quantity changes are checked against maxTotalQty by summing every item's qty, and are rolled
 * back when the sum is too large.
 */
package com.cq.mgs.uiactivity.order.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.R;
import com.cq.mgs.databinding.ListViewCustomCutWayItemBinding;
import com.cq.mgs.entity.order.OrderCustomerModeInfo;
import com.cq.mgs.util.DialogUtil;
import com.cq.mgs.util.GlideUtil;
import com.cq.mgs.util.ToastUtils;

import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;

/**
 * 切法适配器
 */
public final class CutWayAdapter extends RecyclerView.Adapter<CutWayAdapter.CutWayViewHolder> {

    /**
     * Used to build the popup and its list, to load images with Glide and to open the quantity
     * input dialog.
     */
    private final Context context;
    /**
     * The constructor stores the caller's list reference, and every handler edits items in place.
     * Changes therefore appear in the caller's list, and the quantity limit check sums over this
     * same list.
     */
    private ArrayList<OrderCustomerModeInfo> cutWayList;
    /**
     * Board length. Vertical cuts are measured against it, it is the default first piece for type
     * 2 rows, and it is shown in the totalLong label.
     */
    private final float length;
    /**
     * Board width. Horizontal cuts are measured against it, it is the default first piece for type
     * 1 rows, and it is shown in the totalWidth label.
     */
    private final float width;

    /**
     * Upper bound for the sum of qty over all rows. A sum equal to it is accepted.
     */
    private final float maxTotalQty;


    // 点击上传图片回调
    private final OnCutWayListener listener;

    /**
     * Called with the row position bound at that time whenever the row's uploadPhoto view is
     * tapped. That view is only visible in custom mode.
     */
    public interface OnCutWayListener {
        void onCutTypeSelected(int position);
    }


    public CutWayAdapter(ArrayList<OrderCustomerModeInfo> cutWayList,Context context,float length,float width,float maxTotalQty, OnCutWayListener listener) {
        this.cutWayList = cutWayList;
        this.context = context;
        this.length = length;
        this.width = width;
        this.maxTotalQty = maxTotalQty;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cutWayList.size();
    }

    @Override
    public void onBindViewHolder(CutWayViewHolder holder, int position) {
        OrderCustomerModeInfo item = cutWayList.get(position);
        holder.bind(item, position);
    }

    @Override
    public CutWayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row itself.
        ListViewCustomCutWayItemBinding binding = ListViewCustomCutWayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CutWayViewHolder(binding);
    }

    public final class CutWayViewHolder extends RecyclerView.ViewHolder {
        private final ListViewCustomCutWayItemBinding binding;
        /**
         * The watchers from the previous bind are kept so they can be removed when the holder is
         * reused. Otherwise an old watcher would keep writing into the item it was built for.
         */
        private TextWatcher verticalWatcher;
        private TextWatcher horizontalWatcher;
        public CutWayViewHolder(ListViewCustomCutWayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(OrderCustomerModeInfo item, final int position) {
            // Removing the watchers first means the setText calls later in bind fill the fields
            // without firing an old item's watcher. The new watchers are only added at the end of
            // bind.
            binding.vertical1TV.removeTextChangedListener(verticalWatcher);
            binding.horizontal1TV.removeTextChangedListener(horizontalWatcher);
            // 复用控件行为类
            final HorizontalModeAction horizontalAction = new HorizontalModeAction(binding);
            final VerticalModeAction verticalAction = new VerticalModeAction(binding);
            final CustomModeAction customAction = new CustomModeAction(binding);

            // 创建并配置弹窗
            BubbleDialog popup = new BubbleDialog(context);
            TextListAdapter spinnerAdapter = new TextListAdapter();

            spinnerAdapter.setContext(context);
            // The order of these labels matters. CutTypeItemClickListener maps click index 0, 1, 2
            // to types 1, 2, 3.
            spinnerAdapter.setItems(kotlin.collections.CollectionsKt.arrayListOf(new String[]{"横切", "竖切", "自定义"}));
            ListView listView = new ListView(context);
            listView.setVerticalScrollBarEnabled(false);
            listView.setAdapter(spinnerAdapter);
            listView.setOnItemClickListener(new CutTypeItemClickListener(
                    binding,
                    popup,
                    horizontalAction,
                    verticalAction,
                    customAction,
                    this,
                    item,
                    position
            ));


            binding.cutSpinner.setOnClickListener(new CutSpinnerClickListener(
                    binding,
                    popup,
                    listView
            ));


            float fullLength = length;
            float fullWidth  = width;
            // Horizontal rows (type 1) divide by width and all other types divide by length. For
            // example, width 600 with topLeft 150 gives ratio 0.25.
            float divisor    = (item.getType() == 1 ? fullWidth : fullLength);

            // Values are rounded for display with roundToInt, so a length of 1219.6 shows as 1220.
            binding.totalLong.setText(String.valueOf(kotlin.math.MathKt.roundToInt(length)));
            binding.totalWidth.setText(String.valueOf(kotlin.math.MathKt.roundToInt(width)));
            binding.countTV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getQty())));

            switch (item.getType()) {
                case 1:
                    horizontalAction.applyHorizontalMode();
                    // A topLeft of 0 is treated as not yet set and replaced by the full width. The
                    // ratio is then width / width = 1, which puts the line at the bottom edge.
                    if (item.getTopLeft() == 0) {
                        item.setTopLeft(width);
                    }
                    binding.horizontal1TV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getTopLeft())));
                    binding.horizontal2TV.setText( String.valueOf( kotlin.math.MathKt.roundToInt(item.getBtmRight())));
                    float ratioH = item.getTopLeft() / divisor;
                    ConstraintSet setH = new ConstraintSet();
                    setH.clone(binding.cutWayLayout);

                    // A vertical bias moves the horizontal cut line between its top and bottom
                    // constraints.
                    setH.setVerticalBias(R.id.horCutLine, ratioH);

                    setH.applyTo(binding.cutWayLayout);
                    break;

                case 2:
                    verticalAction.applyVerticalMode();
                    // The same unset rule as type 1, but the default is the full length. This
                    // gives a horizontal bias of 1, at the right edge.
                    if (item.getTopLeft() == 0) {
                        item.setTopLeft(length);
                    }
                    binding.vertical1TV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getTopLeft())));
                    binding.vertical2TV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getBtmRight())));
                    float ratioV = item.getTopLeft() / divisor;
                    ConstraintSet setV = new ConstraintSet();
                    setV.clone(binding.cutWayLayout);

                    // A horizontal bias moves the vertical cut line between its left and right
                    // constraints.
                    setV.setHorizontalBias(R.id.verCutLine, ratioV);
                    setV.applyTo(binding.cutWayLayout);
                    break;
                case 3: // 自定义
                    customAction.applyCustomMode();
                    // 加载自定义切割图
                    if (!(item.getImgUrl() == null || item.getImgUrl().length() == 0)) {
                        GlideUtil.loadImage(context, item.getImgUrl(), binding.uploadPhoto);
                    }
                    break;
                // Any other type value gets the horizontal layout, but no cut values are filled
                // and the item's type is left unchanged.
                default:
                    horizontalAction.applyHorizontalMode();
                    break;
            }

            binding.uploadPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    listener.onCutTypeSelected(position);
                }
            });
            // 增加数量
            binding.addBtn.setOnClickListener(new IncreaseQtyClickListener(
                    binding,
                    this,
                    item,
                    position
            ));

            // 减少数量
            binding.minusBtn.setOnClickListener(new DecreaseQtyClickListener(
                    binding,
                    this,
                    item,
                    position
            ));
            // 点击数量弹窗输入数量
            binding.countTV.setOnClickListener(new QtyInputClickListener(
                    binding,
                    this,
                    item,
                    position
            ));

            // The watchers are attached only after the fields have been filled for this item, so
            // the initial setText calls do not write back into the item.
            verticalWatcher = new VerticalLengthWatcher(
                    binding,
                    this,
                    item,
                    position
            );
            binding.vertical1TV.addTextChangedListener(verticalWatcher);
            horizontalWatcher = new HorizontalLengthWatcher(
                    binding,
                    this,
                    item,
                    position
            );
            binding.horizontal1TV.addTextChangedListener(horizontalWatcher);
        }
    }


    /**
     * 切割方式项点击事件处理类
     */
    private final class CutTypeItemClickListener implements AdapterView.OnItemClickListener {
        final ListViewCustomCutWayItemBinding $binding;
        final BubbleDialog $popup;
        final HorizontalModeAction $horizontalAction;
        final VerticalModeAction $verticalAction;
        final CustomModeAction $customAction;
        final CutWayViewHolder holder;
        final OrderCustomerModeInfo $item;

        /**
         * Keeps the row's views, popup, mode helpers and item so that a click in the list can
         * change both the layout and the model.
         */
        CutTypeItemClickListener(ListViewCustomCutWayItemBinding $binding, BubbleDialog $popup, HorizontalModeAction $horizontalAction, VerticalModeAction $verticalAction, CustomModeAction $customAction, CutWayViewHolder holder, OrderCustomerModeInfo $item, int $position) {
            this.$binding = $binding;
            this.$popup = $popup;
            this.$horizontalAction = $horizontalAction;
            this.$verticalAction = $verticalAction;
            this.$customAction = $customAction;
            this.holder = holder;
            this.$item = $item;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
            // The popup is closed before the selected mode is applied.
            $popup.dismiss();
            switch (index) {
                case 0:
                    $horizontalAction.applyHorizontalMode();
                    $item.setType(1);
                    // Choosing horizontal resets the cut so the first piece is the whole width and
                    // the second is 0. Because the row's HorizontalLengthWatcher is attached, the
                    // next setText runs it again. For example, width 600.4 shows "600", the
                    // watcher stores topLeft 600 and btmRight 0.4, and it moves the line to bias
                    // 600 / 600.4.
                    $item.setTopLeft(width);
                    $item.setBtmRight(0f);
                    $binding.horizontal1TV.setText(String.valueOf(kotlin.math.MathKt.roundToInt($item.getTopLeft())));
                    TextView horizontal2TV = $binding.horizontal2TV;
                    horizontal2TV.setText("0");
                    break;
                case 1:
                    $verticalAction.applyVerticalMode();
                    $item.setType(2);
                    // Same reset for vertical. The setText below passes through
                    // VerticalLengthWatcher, which recomputes btmRight from length and moves the
                    // vertical line.
                    $item.setTopLeft(length);
                    $item.setBtmRight(0f);
                    $binding.vertical1TV.setText(String.valueOf(kotlin.math.MathKt.roundToInt($item.getTopLeft())));
                    TextView vertical2TV = $binding.vertical2TV;
                    vertical2TV.setText("0");
                    break;
                case 2:
                    $customAction.applyCustomMode();
                    // Only the type changes. topLeft and btmRight keep their previous values.
                    $item.setType(3);
                    break;
                // Indexes past the three options are ignored.
                default:
                    break;
            }
        }
    }

    private final class CutSpinnerClickListener implements View.OnClickListener {
        final ListViewCustomCutWayItemBinding $binding;
        final BubbleDialog $popup;
        final ListView listView;

        CutSpinnerClickListener(ListViewCustomCutWayItemBinding $binding, BubbleDialog $popup, ListView listView) {
            this.$binding = $binding;
            this.$popup = $popup;
            this.listView = listView;
        }

        @Override
        public final void onClick(View view) {
            // The same ListView built in bind is used as the content on every click.
            $popup.addContentView(listView);
            $popup.setClickedView($binding.cutSpinner);
            BubbleDialog.Position direction = BubbleDialog.Position.BOTTOM;
            $popup.setPosition(direction);
            // -2 is the ViewGroup.LayoutParams.WRAP_CONTENT value, so the popup matches the
            // spinner's width and wraps its height.
            $popup.setLayout($binding.cutSpinner.getWidth(), -2, 0);
            $popup.setTransParentBackground();
            $popup.setOffsetY(1);
            $popup.show();
        }
    }

    private final class IncreaseQtyClickListener implements View.OnClickListener {
        final ListViewCustomCutWayItemBinding binding;
        final CutWayViewHolder holder;
        final OrderCustomerModeInfo item;

        IncreaseQtyClickListener(ListViewCustomCutWayItemBinding binding, CutWayViewHolder holder, OrderCustomerModeInfo item, int position) {
            this.binding = binding;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            // The current count is read from countTV rather than from the item, parsed as a float
            // and rounded. For example, "3" becomes 3 and the item is set to 4.
            final int orgQty = kotlin.math.MathKt.roundToInt(Float.parseFloat(binding.countTV.getText().toString()));
            item.setQty(Float.valueOf(orgQty + 1));
            // The item already holds the increased value, so the sum includes it. With maxTotalQty
            // 10 and other rows totalling 6, going from 4 to 5 makes the sum 11, so the count is
            // rolled back to 4.
            boolean withinLimit = isTotalQtyValid();
            if(withinLimit){
                binding.countTV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getQty())));
            }else{
                ToastUtils.INSTANCE.showCenterToast("添加总数量不能超过购买的最大数量");
                item.setQty(Float.valueOf(orgQty));
            }
        }
    }

    private final class DecreaseQtyClickListener implements View.OnClickListener {
        final ListViewCustomCutWayItemBinding binding;
        final OrderCustomerModeInfo item;

        DecreaseQtyClickListener(ListViewCustomCutWayItemBinding binding, CutWayViewHolder holder, OrderCustomerModeInfo item, int position) {
            this.binding = binding;
            this.item = item;
        }

        @Override
        public final void onClick(View v) {
            int orgQty = kotlin.math.MathKt.roundToInt(Float.parseFloat(binding.countTV.getText().toString()));
            int newQty = orgQty - 1;
            // The quantity never goes below 1, so a click at 1 does nothing. No limit check is
            // needed because the total only shrinks.
            if (newQty >= 1) {
                item.setQty(Float.valueOf(newQty));
                binding.countTV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getQty())));
            }
        }
    }


    private final class QtyInputClickListener implements View.OnClickListener {
        final ListViewCustomCutWayItemBinding $binding;
        final CutWayViewHolder holder;
        final OrderCustomerModeInfo $item;

        QtyInputClickListener(ListViewCustomCutWayItemBinding $binding, CutWayViewHolder holder, OrderCustomerModeInfo $item, int $position) {
            this.$binding = $binding;
            this.holder = holder;
            this.$item = $item;
        }

        @Override
        public final void onClick(View view) {
            // The value is captured before the dialog opens so it can be restored if the entered
            // amount fails the limit check.
            final int currentQty = kotlin.math.MathKt.roundToInt($item.getQty());

            DialogUtil.showIntInput(context,currentQty, new DialogUtil.IntCallback() {
                @Override
                public final void onValuesConfirmed(int dialogIndex, int value) {
                    // The entered value is set first so that isTotalQtyValid counts it, and it is
                    // reverted in the else branch.
                    $item.setQty(Float.valueOf((float) value));
                    boolean withinLimit = isTotalQtyValid();
                    if(withinLimit){
                        $binding.countTV.setText(String.valueOf(value));
                    }else{
                        ToastUtils.INSTANCE.showCenterToast("输入总数量不能超过购买的最大数量");
                        $item.setQty(Float.valueOf((float) currentQty));
                    }
                }
            });
        }
    }

    /**
     * Sums qty over the whole list each time. An empty list sums to 0, which passes for any
     * maxTotalQty that is not negative.
     */
    private final boolean isTotalQtyValid() {
        // 计算所有 item 的 qty 总和
        float totalQty = 0f;
        for (OrderCustomerModeInfo info : cutWayList) {
            totalQty += info.getQty();
        }
        // 判断是否小于等于 maxTotalQty
        return totalQty <= maxTotalQty;
    }

    /**
     * Keeps the vertical cut of one item in step with vertical1TV. It stores the typed first
     * piece, shows the remainder in vertical2TV and moves verCutLine.
     */
    public final class VerticalLengthWatcher implements TextWatcher {
        final ListViewCustomCutWayItemBinding binding;
        final CutWayViewHolder holder;
        final OrderCustomerModeInfo item;

        public VerticalLengthWatcher(ListViewCustomCutWayItemBinding binding, CutWayViewHolder holder, OrderCustomerModeInfo item, int position) {
            this.binding = binding;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // An empty or cleared field leaves the item and the other field as they were.
            boolean empty = true;
            if (editable != null) {
                if (editable.length() != 0) {
                    empty = false;
                }
            }
            if (!empty) {
                // Integer.parseInt requires the text to be a whole number.
                final int vtxt = Integer.parseInt(editable.toString());
                item.setTopLeft(Float.valueOf((float) vtxt));
                // The remainder is length minus the first piece. For example, length 2440 with an
                // entry of 1000 gives btmRight 1440 and a bias of 1000 / 2440 ≈ 0.41.
                item.setBtmRight(Float.valueOf(length - item.getTopLeft()));
                TextView vertical2TV = binding.vertical2TV;
                vertical2TV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getBtmRight())));


                // Only values from 0 to length move the line. Outside that range a toast is shown,
                // but the item keeps the topLeft and btmRight set above, and the remainder shown
                // may be negative.
                if (0f <= ((float) vtxt) && ((float) vtxt) <= length) {
                    // Divides by length directly, which matches the divisor bind uses for type 2
                    // rows.
                    final float horizontalRatio = item.getTopLeft() / length;
                    final androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                    constraintSet.clone(binding.cutWayLayout);
                    constraintSet.setHorizontalBias(R.id.verCutLine, horizontalRatio);
                    constraintSet.applyTo(binding.cutWayLayout);
                } else {
                    ToastUtils.INSTANCE.showCenterToast("裁切不能超过木板总长度，请重新输入");
                }
            }
        }
    }


    /**
     * 横切文本变化编辑监听器子类
     */
    public final class HorizontalLengthWatcher implements TextWatcher {
        /**
         * Horizontal counterpart of VerticalLengthWatcher. It works against width and moves
         * horCutLine with a vertical bias.
         */
        final ListViewCustomCutWayItemBinding binding;
        final CutWayViewHolder holder;
        final OrderCustomerModeInfo item;

        public HorizontalLengthWatcher(ListViewCustomCutWayItemBinding binding, CutWayViewHolder holder, OrderCustomerModeInfo item, int position) {
            this.binding = binding;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean empty = true;
            if (editable != null) {
                if (editable.length() != 0) {
                    empty = false;
                }
            }
            if (!empty) {
                // As in the vertical watcher, empty text is skipped and any other text is parsed
                // as an integer.
                final int htxt = Integer.parseInt(editable.toString());
                item.setTopLeft(Float.valueOf((float) htxt));
                // For example, width 1220 with an entry of 300 gives btmRight 920 and a bias of
                // 300 / 1220 ≈ 0.246.
                item.setBtmRight(Float.valueOf(width - item.getTopLeft()));
                TextView horizontal2TV = binding.horizontal2TV;
                horizontal2TV.setText(String.valueOf(kotlin.math.MathKt.roundToInt(item.getBtmRight())));


                // Values outside 0 to width only show the toast. The item fields set above still
                // hold the entered value.
                if (0f <= ((float) htxt) && ((float) htxt) <= width) {
                    final float horizontalRatio = item.getTopLeft() / width;
                    final androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                    constraintSet.clone(binding.cutWayLayout);
                    constraintSet.setVerticalBias(R.id.horCutLine, horizontalRatio);
                    constraintSet.applyTo(binding.cutWayLayout);
                } else {
                    ToastUtils.INSTANCE.showCenterToast("裁切不能超过木板总宽度，请重新输入");
                }
            }
        }
    }


    /**
     * 横切功能行为类
     */
    private final class HorizontalModeAction {
        final ListViewCustomCutWayItemBinding $binding;

        HorizontalModeAction(ListViewCustomCutWayItemBinding $binding) {
            this.$binding = $binding;
        }

        /**
         * Shows the cut layout, the horizontal line and its input row, and the totalLong label. It
         * hides the vertical line, its input row, the totalWidth label and the custom image.
         */
        public final void applyHorizontalMode() {
            TextView tvCutWay = $binding.cutWayTV;
            tvCutWay.setText("横切");
            ViewGroup cutWayLayout = $binding.cutWayLayout;
            cutWayLayout.setVisibility(View.VISIBLE);
            ImageView imgCustom = $binding.uploadPhoto;
            imgCustom.setVisibility(View.GONE);
            View horLine = $binding.horCutLine;
            horLine.setVisibility(View.VISIBLE);
            ViewGroup horWayLayout = $binding.horizontalWayLayout;
            horWayLayout.setVisibility(View.VISIBLE);
            TextView totalLong = $binding.totalLong;
            totalLong.setVisibility(View.VISIBLE);
            View verticalLine = $binding.verCutLine;
            verticalLine.setVisibility(View.GONE);
            ViewGroup verWayLayout = $binding.verticalWayLayout;
            verWayLayout.setVisibility(View.GONE);
            TextView totalWidth = $binding.totalWidth;
            totalWidth.setVisibility(View.GONE);
        }
    }

    /**
     * 竖切功能行为类
     */
    private final  class VerticalModeAction {
        final ListViewCustomCutWayItemBinding $binding;

        VerticalModeAction(ListViewCustomCutWayItemBinding $binding) {
            this.$binding = $binding;
        }

        /**
         * The reverse of applyHorizontalMode. It shows the vertical line, its input row and the
         * totalWidth label, and hides the horizontal ones and the custom image.
         */
        public final void applyVerticalMode() {
            TextView tvCutWay = $binding.cutWayTV;
            tvCutWay.setText("竖切");
            ViewGroup cutWayLayout = $binding.cutWayLayout;
            cutWayLayout.setVisibility(View.VISIBLE);
            ImageView imgCustom = $binding.uploadPhoto;
            imgCustom.setVisibility(View.GONE);
            View horLine = $binding.horCutLine;
            horLine.setVisibility(View.GONE);
            ViewGroup horWayLayout = $binding.horizontalWayLayout;
            horWayLayout.setVisibility(View.GONE);
            TextView totalLong = $binding.totalLong;
            totalLong.setVisibility(View.GONE);
            View verticalLine = $binding.verCutLine;
            verticalLine.setVisibility(View.VISIBLE);
            ViewGroup verWayLayout = $binding.verticalWayLayout;
            verWayLayout.setVisibility(View.VISIBLE);
            TextView totalWidth = $binding.totalWidth;
            totalWidth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 自定义切割功能行为类
     */
    private final class CustomModeAction {
        final ListViewCustomCutWayItemBinding $binding;

        CustomModeAction(ListViewCustomCutWayItemBinding $binding) {
            this.$binding = $binding;
        }

        /**
         * Hides the whole cut layout, both lines, both input rows and both total labels, and shows
         * only uploadPhoto, which the row's click handler forwards to the listener.
         */
        public final void applyCustomMode() {
            TextView tvCutWay = $binding.cutWayTV;
            tvCutWay.setText("自定义");
            ViewGroup cutWayLayout = $binding.cutWayLayout;
            cutWayLayout.setVisibility(View.GONE);
            ImageView imgCustom = $binding.uploadPhoto;
            imgCustom.setVisibility(View.VISIBLE);
            View verticalLine = $binding.verCutLine;
            verticalLine.setVisibility(View.GONE);
            ViewGroup verWayLayout = $binding.verticalWayLayout;
            verWayLayout.setVisibility(View.GONE);
            View horLine = $binding.horCutLine;
            horLine.setVisibility(View.GONE);
            ViewGroup horWayLayout = $binding.horizontalWayLayout;
            horWayLayout.setVisibility(View.GONE);
            TextView totalLong = $binding.totalLong;
            totalLong.setVisibility(View.GONE);
            TextView totalWidth = $binding.totalWidth;
            totalWidth.setVisibility(View.GONE);
        }
    }
}
