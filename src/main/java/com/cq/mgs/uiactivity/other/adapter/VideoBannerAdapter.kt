/*
 * Shows banner items that are either network images or videos played through one player taken from
 * the listener. onBindViewHolder chooses the layout for each item. A video row gets the player
 * attached, plus a Player listener that swaps the play/pause icon, sets the seek bar maximum and
 * runs the progress loop, and click and seek handlers. updateVideo either schedules prepareVideo,
 * which loads the item's URL after 500 ms and restores its saved position, or pauses playback. The
 * progress loop writes the current position back onto the item, and prepareVideo reads it from
 * there.
 */
package com.cq.mgs.uiactivity.other.adapter

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.cq.mgs.CQApplication
import com.cq.mgs.R
import com.cq.mgs.ViewIds
import com.cq.mgs.entity.other.BannerVideoImageEntity
import com.cq.mgs.util.GlideUtil
import com.google.android.exoplayer2.ui.PlayerView

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.ArrayList

class VideoBannerAdapter(
    private val context: Context,
    private val images: ArrayList<BannerVideoImageEntity>,
    val listener: VideoListener
) : RecyclerView.Adapter<VideoBannerAdapter.BannerViewHolder>() {

    /**
     * Last player read from listener.player during a video bind. It is null until the first one,
     * so updateVideo and the click handlers do nothing before then.
     */
    private var player: SimpleExoPlayer? = null
    /**
     * Handle of the latest delayed prepare. Cancelling it before its 500 ms delay ends skips that
     * prepare and seek.
     */
    private var prepareJob: Job? = null

    // 初始状态下，播放器处于未就绪状态
    private var playerReady = false

    // 定义回调接口
    interface VideoListener {
        /**
         * Read again on every video bind and attached to that row's PlayerView.
         */
        val player: SimpleExoPlayer
        fun onItemClick(view: View?, position: Int, item: BannerVideoImageEntity?)
        fun onFullScreenClick(view: View?, position: Int, item: BannerVideoImageEntity?)
        /**
         * Called on every image bind, and once more when the first video becomes ready.
         */
        fun onPlayStarted()
    }

    override fun getItemCount(): Int = images.size

    /**
     * A video item restarts the delayed prepare. Any other item cancels the pending prepare and
     * calls setPlayWhenReady(false) on the last bound player, if there is one.
     */
    fun updateVideo(item: BannerVideoImageEntity) {
        if (item.isVideo) {
            // An earlier job would still run after being replaced, so it is cancelled and only the
            // newest video item gets loaded.
            if (prepareJob?.isActive == true) {
                prepareJob?.cancel()
            }
            prepareVideo(item)
        } else {
            prepareJob?.cancel()
            player?.setPlayWhenReady(false)
        }
    }

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val seekBar: SeekBar = itemView.findViewById(ViewIds.playerSeekBar)
        private var videoItem: BannerVideoImageEntity? = null
        var playerListener: Player.EventListener? = null

        fun bindVideo(item: BannerVideoImageEntity) {
            this.videoItem = item
        }

        /**
         * Repeats every 500 ms while the seek bar is visible and attached. It stops at states 1
         * and 4 or when playWhenReady is false, and restarts when the player listener sees playWhenReady as
         * true.
         */
        fun updateProgress() {
            // Returns without rescheduling when there is no player or the bar is hidden or
            // detached, which ends the loop.
            if (player == null || seekBar.visibility != View.VISIBLE || !seekBar.isAttachedToWindow) return
            // The listener and the posted runnable can both call in, so a pending tick is dropped
            // first to keep a single loop.
            seekBar.removeCallbacks(progressUpdater)
            val stopState = player!!.playbackState
            // 1: 空闲状态, 4: 播放结束
            if (!player!!.playWhenReady || stopState == 1 || stopState == 4) {
                return
            }
            videoItem?.let {
                // Saved on the item so that prepareVideo can pass it to seekTo after the source is set
                // again.
                it.videoPosition = player?.currentPosition ?: 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    seekBar.setProgress(it.videoPosition.toInt(), true)
                } else {
                    seekBar.progress = it.videoPosition.toInt()
                }
                // Reached only when the holder has a bound item. At 12345 ms the bar shows 12345,
                // and the next tick runs 500 ms later.
                seekBar.postDelayed(progressUpdater, 500)
            }
        }

        /**
         * Initialised with the holder, so it exists before any call to updateProgress.
         */
        private val progressUpdater = Runnable {
            updateProgress()
        }

        /**
         * Called on detach. The shared player is paused only when this row shows the video layout,
         * so detaching an image row leaves playback alone.
         */
        fun release() {
            seekBar.removeCallbacks(progressUpdater)
            if (itemView.findViewById<View>(ViewIds.clVideo).visibility == View.VISIBLE) {
                player?.setPlayWhenReady(false)
            }
        }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = images[position]
        // A recycled holder may still have a listener from its previous video on the shared
        // player; removing it stops stale rows reacting to state changes.
        holder.playerListener?.let { player?.removeListener(it) }
        holder.playerListener = null
        if (item.isVideo) {
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.clVideo).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(ViewIds.ivNetImage).visibility = View.GONE
            player = listener.player
            holder.bindVideo(item)
            // 0: 按比例适配
            holder.itemView.findViewById<PlayerView>(ViewIds.videoView).resizeMode = 0
            // Every video row gets the same player instance, so only the most recently bound
            // PlayerView renders it.
            holder.itemView.findViewById<PlayerView>(ViewIds.videoView).player = player
            bindPlayerControls(item, holder)
        } else {
            holder.itemView.findViewById<ConstraintLayout>(ViewIds.clVideo).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(ViewIds.ivNetImage).visibility = View.VISIBLE
            GlideUtil.loadCrossFade(
                context, item.url, holder.itemView.findViewById(ViewIds.ivNetImage)
            )
            // Image rows report start as well, so the caller is notified even when no video is
            // shown.
            listener.onPlayStarted()
            holder.itemView.setOnClickListener { v: View ->
                if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(v, holder.adapterPosition, item)
                }
            }
        }
    }

    private fun bindPlayerControls(item: BannerVideoImageEntity, holder: BannerViewHolder) {
        holder.playerListener = object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                // 切换播放/暂停按钮的图标
                val ivPlayFlag = holder.itemView.findViewById<ImageView>(ViewIds.ivPlayFlag)
                if (playWhenReady) {
                    ivPlayFlag?.setImageResource(R.drawable.exo_icon_pause)
                } else {
                    ivPlayFlag?.setImageResource(R.drawable.exo_icon_play)
                }

                // 就绪时设置视频总时常（3: 就绪状态）
                if (playbackState == 3) {
                    // 播放真正就绪，更新进度条最大值
                    holder.itemView.findViewById<SeekBar>(ViewIds.playerSeekBar)?.max =
                        player?.duration?.toInt() ?: 0
                }
                if (playbackState == 3 && !playerReady) {
                    // playerReady belongs to the whole adapter and is never reset here.
                    // onPlayStarted is therefore called only for the first ready video.
                    playerReady = true
                    listener.onPlayStarted()
                }
                // Restarts the progress loop whenever playback is requested; updateProgress
                // returns early for states 1 and 4.
                if (playWhenReady) holder.updateProgress()
            }
        }
        // The listener stays on the shared player until this holder is rebound.
        holder.playerListener?.let { player?.addListener(it) }

        // 1. 播放/暂停切换
        holder.itemView.setOnClickListener(PlayFlagClickListener(holder))
        holder.itemView.findViewById<ImageView>(ViewIds.ivPlayFlag)?.setOnClickListener {
            // The icon is not changed here; the listener updates it when the player reports the
            // new playWhenReady.
            if (player != null) player!!.setPlayWhenReady(!player!!.playWhenReady)
        }
        holder.itemView.findViewById<ImageView>(ViewIds.ivFullScreen)?.setOnClickListener { v: View? ->
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                listener.onFullScreenClick(
                    holder.itemView.findViewById(ViewIds.videoView), holder.adapterPosition, item
                )
            }
        }
        // Keeps the surrounding list or pager from taking the gesture while the thumb is dragged.
        holder.itemView.findViewById<SeekBar>(ViewIds.playerSeekBar)?.setOnTouchListener(ParentTouchListener)
        // 2. 拖动进度条
        holder.itemView.findViewById<SeekBar>(ViewIds.playerSeekBar)
            ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Progress set by updateProgress has fromUser false, so it never feeds back
                    // into seekTo.
                    if (fromUser) {
                        // Progress is in milliseconds, matching the maximum set from duration, so
                        // it can be passed straight to seekTo.
                        player?.seekTo(progress.toLong())
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.listview_banners_show_list, parent, false)
        return BannerViewHolder(view)
    }

    /**
     * Detach pauses a visible video, and the next updateVideo call prepares it again.
     */
    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.release()
    }

    fun prepareVideo(item: BannerVideoImageEntity) {
        // 1. 先记录当前的进度
        val positionToRestore = item.videoPosition

        // Runs on the main thread after the delay. Each call makes a new scope, and only
        // prepareJob keeps a handle to cancel it.
        prepareJob = MainScope().launch {
            delay(500L)

            // 2. 创建数据源
            val dataSourceFactory = DefaultDataSourceFactory(
                context, Util.getUserAgent(context, CQApplication::class.java.name)
            )
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(item.url))

            // Neither position nor state is reset; the explicit seekTo below sets where playback
            // resumes.
            player?.prepare(mediaSource, false, false)

            // setPlayWhenReady is called only when the item was playing. Otherwise the player's current state is
            // left as it is.
            if (item.isVideoPlaying) {
                player?.setPlayWhenReady(item.isVideoPlaying)
            }

            // 3. 执行跳转
            player?.seekTo(positionToRestore)
        }
    }
}
