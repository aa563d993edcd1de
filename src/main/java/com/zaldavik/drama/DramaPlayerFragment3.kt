/*
 * Hosts the short-drama player: it reads the title, subtitle, initial index and an optional
 * Payload2 state from the arguments, then loads the drama detail once the view exists. On success
 * it fills the header, gets a player from DramaRepossession2, points it at the watched episode and
 * puts a DramaPlayerFragment2 into the player container. The companion keeps one player across
 * fragment instances, and applyPlaybackState pushes mute, speed and play/pause onto the child
 * fragment. onDestroyView removes the child and drops this fragment's player reference.
 */
package com.zaldavik.drama

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

/**
 * 短剧播放器容器 Fragment。
 * 负责：
 *  - 创建并持有播放实例
 *  - 托管 DramaPlayerFragment2
 *  - 管理播放状态与外部事件
 */
class DramaPlayerFragment3 : BaseBindingFragment<DramaPlayerBinding>() {

	/**
	 * sharedPlayer lives in the companion, so it outlives any single fragment; initPlayer resets
	 * the previous one before storing a new one.
	 */
	companion object {
		@JvmField
		var sharedPlayer: Deartdgmen? = null

		/**
		 * 对播放器应用外部播放状态。
		 */
		@JvmStatic
		fun DramaPlayerFragment3.applyPlaybackState(state: Payload2) {
			// With no child fragment, mute and speed are skipped and the play/pause calls below
			// reach no player, so nothing changes.
			val fragment = playerFragment
			fragment?.let {
				// The state's autoPlay value is written as the mute flag, both on the fragment
				// field and on the underlying player.
				state.autoPlay.also { mute ->
					it.muted = mute
					it.player?.getPlayer()?.setMute(mute)
				}

				state.speed.also { speedValue ->
					it.videoSpeed = speedValue
					it.player?.setVideoSpeed(speedValue)
				}
			}
			// looping true resumes the child's player; false goes through pausePlay, which is
			// null-safe.
			if (state.looping) {
				playerFragment?.player?.onResume()
			} else {
				pausePlay()
			}
		}
	}

	// 播放界面 Fragment
	var playerFragment: DramaPlayerFragment2? = null

	// 当前短剧数据
	var sessionInfo: DramaSummary? = null

	// 当前索引
	var sessionIndex = 0

	// 状态监听
	var sessionStateListener: ((Payload2) -> Unit)? = null

	/**
	 * Set in initPlayer and cleared in onDestroyView; the player property reads and writes this
	 * same field.
	 */
	var playerInstance: Deartdgmen? = null

	/** The player view that the page fragment attaches (DramaPlayerFragment2.attachPlayer): the same slot as [playerInstance]. */
	var player: Deartdgmen? by this::playerInstance

	/** Told the player when the close action runs (LazyInitializer kind 4). */
	var onPlayerStateChanged: ((Deartdgmen?) -> Unit)? = null

	/** The page the pager is on (WeakPlayerListener2.onPageScrolled). */
	@JvmField var index = 0

	// 外部传入状态
	@JvmField
	var initialState: Payload2? = null

	/**
	 * Stays -1 when the argument is absent.
	 */
	var initialIndex = -1

	var title: String = ""

	var subtitle: String = ""

	/**
	 * Activity-scoped, so it is shared with other fragments of the same activity; loadPlaybackInfo
	 * fetches the detail through it.
	 */
	@JvmField val playerViewModel: Lazy<ScreenViewModel> = activityViewModels {
		requireActivity().defaultViewModelProviderFactory
	}

	/** 共享 ViewModel */
	val sharedViewModel = activityViewModels<StateViewModel3>()

	/**
	 * Scoped to the drama_detail_fragment back stack entry, which must be on the back stack, or
	 * getBackStackEntry throws. The factory takes title, so title has to be read before first
	 * access.
	 */
	val detailViewModel by viewModels<StateViewModel>(ownerProducer = {
		val navEntry = findNavController().getBackStackEntry(R.id.drama_detail_fragment)
		navEntry
	}) { CacheViewModelFactory(title) }

	/**
	 * 创建 ViewBinding。
	 */
	override fun createViewBinding(inflater: LayoutInflater): DramaPlayerBinding {
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		val binding: DramaPlayerBinding = DramaPlayerBinding.inflate(inflater)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		return binding
	}

	override fun initView() {

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// 获取播放数据
		arguments?.let { args ->
			title = args.getString(StringCipher.decode(byteArrayOf(), CipherKeys.KEY)).orEmpty()
			subtitle = args.getString(StringCipher.decode(byteArrayOf(), CipherKeys.KEY)).orEmpty()
			// Defaults to -1 when the key is missing.
			initialIndex = args.getInt(StringCipher.decode(byteArrayOf(), CipherKeys.KEY), -1)
			val options = BundleCompat.getParcelable(
				args,
				StringCipher.decode(byteArrayOf(), CipherKeys.KEY),
				Payload2::class.java
			)
			// Only a non-null state is kept and forwarded. This runs after title is set, so the
			// factory above gets the real title.
			if (options != null) {
				initialState = options
				detailViewModel.setState(options)
			}
		}
		Logger2.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), CipherKeys.KEY))
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		hashCode()
	}

	/**
	 * 视图销毁。
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		val fragment = playerFragment
		if (fragment != null) {
			val fragmentManager = childFragmentManager
			StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
			fragmentManager.beginTransaction().apply {
				// commitAllowingStateLoss keeps this from throwing if state was already saved.
				remove(fragment)
			}.commitAllowingStateLoss()
		}
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		playerFragment?.hashCode()
		// Only the instance reference is cleared; sharedPlayer in the companion is kept.
		playerInstance = null
	}

	/**
	 * 创建 UI 后初始化。
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		super.onViewCreated(view, savedInstanceState)
		// A missing argument gives an empty key, which loadPlaybackInfo treats as an error.
		val detailKey = arguments?.getString(StringCipher.decode(byteArrayOf(), CipherKeys.KEY)) ?: ""
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		hashCode()
		val owner = viewLifecycleOwner
		StringCipher.decode(byteArrayOf(), CipherKeys.KEY)
		// The view lifecycle scope cancels the load when the view is destroyed, so binding is not
		// touched afterwards.
		owner.lifecycleScope.launch {
			loadPlaybackInfo(detailKey)
		}
	}

	/**
	 * 获取播放信息并初始化播放器。
	 */
	private suspend fun loadPlaybackInfo(detailKey: String) {
		// An empty key shows the error tip and makes no request.
		if (detailKey.isEmpty()) {
			binding.ivErrorTip.visibility = View.VISIBLE
			return
		}

		val result = playerViewModel.value.fetchDetailInfo2(detailKey)
		// 调用播放详情接口

		when (result) {
			is mfmPerformDownload.Failure -> {
				// 请求失败
			}

			// Failure and Loading leave the view as it is; only Success hides the error tip and
			// starts playback.
			mfmPerformDownload.Loading -> {
				// 加载中
			}

			is mfmPerformDownload.Success -> {
				val detail = result.value

				// 请求成功
				sessionInfo = detail

				detail.let {
					binding.tvTitle.text = detail.title
				}

				detail.let {
					binding.tvTitle.text = detail.title
				}

				// When no bitmap comes back, Glide loads the same URL with a circle crop.
				val coverBitmap = detail.coverUrlFinal.decodeCoverBitmap(color = "#1C1C1E")
				if (coverBitmap == null) {
					Glide.with(binding.ivHeaderCover.context).load(detail.coverUrlFinal).circleCrop()
						.into(binding.ivHeaderCover)
				} else {
					binding.ivHeaderCover.setImageBitmap(coverBitmap)
				}

				binding.ivErrorTip.visibility = View.GONE

				// resume is true when currentEpisode is above zero, e.g. 3 gives true; perloadLive
				// false always takes the direct-configuration branch.
				initPlayer(
					detailVO = detail,
					perloadLive = false,
					resume = detail.currentEpisode > 0
				)
			}
		}
	}

	private fun initPlayer(detailVO: DramaSummary, perloadLive: Boolean, resume: Boolean) {
		// 处理播放逻辑
		sessionInfo = detailVO
		// Turns lastWatchIndex into a zero-based index: 5 gives 4, and null gives -1, for which
		// getOrNull returns null, so no source is set.
		sessionIndex = (detailVO.lastWatchIndex?.toInt() ?: 0) - 1

		// 获取播放器
		sharedPlayer?.let {
			it.setUserScene(Deartdgmen.Deartdgmen_SCENE_SHORT_VIDEO)
			it.reset()
		}

		val obtainedPlayer = DramaRepossession2.obtainPlayer()
		sharedPlayer = obtainedPlayer

		sharedPlayer?.let { vod ->
			playerInstance = if (perloadLive)
				PreloadManager.preload(
					videoUrl = detailVO,
					autoPlay = Utils.isPlayGranted,
				) else {
				vod.setAutoPlay(Utils.isPlayGranted)
				detailVO.episodeList?.getOrNull(sessionIndex)?.let { vod.setDiscontinuityVideoSource(it) }
				vod
			}
		}

		// 创建播放 Fragment
		var playerFragment =
			DramaPlayerFragment2.newInstance(videoUrl = detailVO, index = sessionIndex, player = playerInstance!!)

		// 监听状态变化
		(playerFragment.stateHolder.value)
			.also { viewModel ->
				sessionStateListener = viewModel::setState
			}

		// 添加 Fragment
		childFragmentManager.beginTransaction().apply {
			// replace drops any earlier child in player_container before adding the new one.
			replace(R.id.player_container, playerFragment)
			commitAllowingStateLoss()
		}.also {
			// The field is assigned once the transaction is committed; this. tells it apart from
			// the local variable.
			this.playerFragment = playerFragment

			resumePlay()
		}

	}

	/**
	 * 暂停播放。
	 */
	override fun pausePlay() {
		playerFragment?.player?.onPause()
	}

	/**
	 * 是否恢复播放。
	 */
	override fun resumePlay(): Boolean = false

}
