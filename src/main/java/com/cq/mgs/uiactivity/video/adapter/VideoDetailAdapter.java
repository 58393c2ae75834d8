/*
 * Binds a list of VideoInfo items to full-item views and drives one SimpleExoPlayer that every
 * view holder shares. The adapter fills each row's product, store, ship and like data through
 * VideoDetailViewHolder.bind, and wires the row's clicks to ActionListener with the row's current
 * adapter position. Playback starts only in startPlayback, and the adapter calls it on the first
 * bind only. It registers the holder's listener on the shared player and in a list that all
 * holders share, then prepares the player with the holder's video URL. The listener hides the
 * thumbnail once the player is ready and restarts from zero when playback ends; dequeueListener
 * removes the oldest registered listener.
 */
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

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class VideoDetailAdapter extends RecyclerView.Adapter<VideoDetailAdapter.VideoDetailViewHolder> {
    private Context context;
    private ArrayList<VideoInfo> videoList;
    /**
     * One player instance is handed to every holder this adapter creates, and holders call it only
     * after a null check.
     */
    private SimpleExoPlayer player;
    private ActionListener actionListener;
    /**
     * Stays true until the first onBindViewHolder call, so only the first bound holder starts
     * playback from here.
     */
    private boolean firstBind;
    /**
     * The list is created once here and passed by reference into each holder, so all holders
     * append to and dequeue from the same list in registration order.
     */
    private ArrayList<Player.EventListener> playerListeners; //多个holder work

    public VideoDetailAdapter(Context context, ArrayList<VideoInfo> videoList, SimpleExoPlayer player, ActionListener actionListener) {
        this.context = context;
        this.videoList = videoList;
        this.player = player;
        this.actionListener = actionListener;
        this.firstBind = true;
        this.playerListeners = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoDetailViewHolder videosVH, int position) {
        VideoInfo item = videoList.get(position);
        videosVH.bind(context, item, actionListener);
        if (firstBind) {
            // Playback is started after bind because startPlayback reads the videoUrl that bind
            // sets; later bindings only fill views.
            videosVH.startPlayback(context);
            firstBind = false;
        }
    }

    @NonNull
    @Override
    public VideoDetailViewHolder onCreateViewHolder(@NonNull ViewGroup group, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.listview_item_video_detail, group, false);
        return new VideoDetailViewHolder(view, player, playerListeners);
    }

    @Override
    public void onViewDetachedFromWindow(VideoDetailAdapter.VideoDetailViewHolder videosVH) {
        super.onViewDetachedFromWindow(videosVH);
        // A detached row gets its thumbnail shown again, so when it comes back the thumbnail
        // covers the texture view until the player listener sees the ready state and hides it.
        ImageView thumbnailIV = videosVH.itemView.findViewById(ViewIds.thumbnailIV);
        thumbnailIV.setVisibility(View.VISIBLE);
    }

    //用于设置bind时的点击事件
    public interface ActionListener {
        /**
         * Each callback receives getAdapterPosition() at click time, which can differ from the
         * position passed to onBindViewHolder once items have moved.
         */
        void onVideoClick(int position);

        void onLikeChanged(int position, boolean liked);

        void onShareClick(int position);

        void onBuyClick(int position);
    }

    public static final class VideoDetailViewHolder extends RecyclerView.ViewHolder {
        private SimpleExoPlayer player;
        private ArrayList<Player.EventListener> playerListeners;
        /**
         * This holder's own play or pause intent, starting true; a tap on the texture view flips
         * it, and attachPlayer pushes it to the player.
         */
        private boolean playWhenReady;
        /**
         * bind sets this to the item's video source, or to an empty string when that is null;
         * startPlayback does nothing while it is empty.
         */
        private String videoUrl;
        /**
         * One listener object per holder; attachPlayer appends this same object to playerListeners
         * each time it runs.
         */
        private final Player.EventListener playerListener = new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The pause flag follows the player's playWhenReady argument, not this holder's
                // field: it is hidden while play is wanted and shown otherwise.
                if (playWhenReady) {
                    ImageView pauseFlagIV = itemView.findViewById(ViewIds.pauseFlagIV);
                    pauseFlagIV.setVisibility(View.GONE);
                } else {
                    ImageView pauseFlagIV = itemView.findViewById(ViewIds.pauseFlagIV);
                    pauseFlagIV.setVisibility(View.VISIBLE);
                }
                // The cases are ExoPlayer's Player.STATE_READY (3) and Player.STATE_ENDED (4); the
                // idle and buffering states leave the views as they are.
                switch (playbackState) {
                    // 准备完成
                    case 3:
                        // On ready the thumbnail is hidden so that the texture view shows through.
                        ImageView thumbnailIV = itemView.findViewById(ViewIds.thumbnailIV);
                        thumbnailIV.setVisibility(View.GONE);
                        break;
                    // 播放结束
                    case 4:
                        // The player can be null as passed in. seekTo(0L) is called before setPlayWhenReady(true), and
                        // the holder's playWhenReady field is not changed here.
                        if (player != null) {
                            // attachPlayer turns repeat mode off, so looping happens here by
                            // seeking back to the start and resuming.
                            player.seekTo(0L);
                            player.setPlayWhenReady(true);
                        }
                        break;
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Every remaining callback only forwards itself and its arguments to the interface default. This one
                // also prints the stack trace when error is non-null.
                Player.EventListener.super.onPlayerError(error);
                if (error != null) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Player.EventListener.super.onPositionDiscontinuity(reason);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
            }

            @Override
            public void onIsPlayingChanged(boolean shuffleModeEnabled) {
                Player.EventListener.super.onIsPlayingChanged(shuffleModeEnabled);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean isLoading) {
                Player.EventListener.super.onShuffleModeEnabledChanged(isLoading);
            }

            @Override
            public void onLoadingChanged(boolean isPlaying) {
                Player.EventListener.super.onLoadingChanged(isPlaying);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {
                Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
            }

            @Override
            public void onSeekProcessed() {
                Player.EventListener.super.onSeekProcessed();
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Player.EventListener.super.onRepeatModeChanged(repeatMode);
            }
        };

        /**
         * The holder keeps references to the adapter's player and shared listener list.
         * playWhenReady starts true, so the first startPlayback plays at once and the first tap on
         * the texture view pauses.
         */
        public VideoDetailViewHolder(@NonNull View itemView, SimpleExoPlayer player, ArrayList<Player.EventListener> playerListeners) {
            super(itemView);
            this.player = player;
            this.playerListeners = playerListeners;
            this.playWhenReady = true;
            this.videoUrl = "";

        }

        /**
         * Resets every view state a previous item could have changed (selection, like colour,
         * heart image, brief and pop panels) and then wires fresh click listeners, because holders
         * are recycled between positions.
         */
        public void bind(Context context, final VideoInfo item, final ActionListener actionListener) {
            ProductDetailEntity productDetail = item.getProductDetail();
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
                    // The store name is set only when CollectionsKt.firstOrNull returns a non-null entry with a non-null
                    // name; otherwise the text is left as it was.
                    LSStoreEntity lsStoreEntity = CollectionsKt.firstOrNull(productDetail.getLsStore());
                    if (lsStoreEntity != null && lsStoreEntity.getName() != null) {
                        TextView storeAreaPopTV = itemView.findViewById(ViewIds.storeAreaPopTV);
                        storeAreaPopTV.setText(lsStoreEntity.getName());
                    }
                }
            }
            //  货运讯息
            TextView bigShipNameTV = itemView.findViewById(ViewIds.bigShipNameTV);
            // The hint text and the ship name are joined by one space; a null ship name is
            // formatted as the text null.
            bigShipNameTV.setText(String.format("%s %s", context.getResources().getString(R.string.text_hint_show_ship_name), item.getShipName()));

            videoUrl = item.getVideoSrc() != null ? item.getVideoSrc() : "";
            //  愛心全部初始数
            final int originalLikeCount = item.getLikesNum();

            TextView likeCountTV = itemView.findViewById(ViewIds.likeCountTV);
            // The count always starts from the item's stored likes, with the heart unselected,
            // whatever the user tapped before the row was recycled.
            likeCountTV.setText(String.valueOf(originalLikeCount));
            itemView.setSelected(false);
            likeCountTV.setTextColor(ContextCompat.getColor(context, R.color.white));
            ((ImageView) itemView.findViewById(ViewIds.likeHeartIV)).setImageResource(R.drawable.icon_love_heart_link_no);
            // 缩图
            GlideUtil.loadImage(context, item.getImageUrl(), itemView.findViewById(ViewIds.thumbnailIV));

            //  video播放/暂停切换
            TextureView textureView = itemView.findViewById(ViewIds.textureView);
            // A tap on the video flips this holder's playWhenReady, applies it to the shared
            // player, and then reports the tap.
            textureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playWhenReady = !playWhenReady;
                    if (player != null) {
                        player.setPlayWhenReady(playWhenReady);
                    }
                    actionListener.onVideoClick(getAdapterPosition());
                }
            });

            //  爱心点击changed
            ImageView likeHeartIV = itemView.findViewById(ViewIds.likeHeartIV);
            likeHeartIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection state of itemView holds the liked state. The shown count is
                    // derived on each tap from item.getLikesNum(), which this code never changes;
                    // for example, 5 stored likes show 6 when selected and 5 again when
                    // deselected.
                    itemView.setSelected(!itemView.isSelected());
                    int likeCount = item.getLikesNum();
                    if (itemView.isSelected()) {
                        ImageView likeHeartIV = itemView.findViewById(ViewIds.likeHeartIV);
                        likeHeartIV.setImageResource(R.drawable.icon_love_heart_link_yes);

                        // The +1 animation appears only on the tap that likes the item.
                        com.wx.goodview.GoodView alertView = new com.wx.goodview.GoodView(context);
                        alertView.setText("+1");
                        alertView.show(v);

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
            // The brief panel is shown again on every bind, even if it was closed for the item
            // this holder showed before.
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
            // The pop panel always starts closed; only shoppingCartLL opens it, and closePopIV
            // closes it.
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
            // Both buy entries, the one in the brief panel and the one in the pop panel, report
            // the same onBuyClick callback.
            goToBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.onBuyClick(getAdapterPosition());
                }
            });
        }

        /**
         * bind must have run first for this item. Each call builds a new progressive media source
         * from videoUrl and has the player take it in place of whatever it played before.
         */
        public void startPlayback(Context context) {
            if (videoUrl.length() == 0) return;
            // The listener is registered and the texture view is set before prepare receives the new
            // media source.
            attachPlayer();
            if (player != null) {
                player.setVideoTextureView(itemView.findViewById(ViewIds.textureView));
            }
            // The user agent is built from the application class name.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                    Util.getUserAgent(context, CQApplication.class.getName()));
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoUrl));
            if (player != null) {
                // The two true arguments reset the position and the state, so playback begins at
                // the start of the new source and not where the previous holder's video stopped.
                player.prepare(mediaSource, true, true);
            }

        }

        private void attachPlayer() {
            // 重播把重复模式设定为只播放一次 (REPEAT_MODE_ONE 重复现有片段)
            // (REPEAT_MODE_ALL <- 全部片段)
            if (player != null) player.setRepeatMode(0);
            if (player != null) player.setPlayWhenReady(playWhenReady);
            // The listener is appended to the shared list even when player is null, so
            // dequeueListener can still find it.
            playerListeners.add(playerListener);
            if (player != null) player.addListener(playerListener);

        }

        /**
         * Removes the earliest registered listener in the shared list, which may belong to a
         * different holder than this one; with an empty list it does nothing.
         */
        public void dequeueListener() {
            if (!playerListeners.isEmpty()) {
                if (player != null) {
                    player.removeListener(playerListeners.get(0));
                }
                playerListeners.remove(0);
            }
        }

    }
}
