// DramaPlayerFragment3.initPlayer as the first commit had it, moved here unchanged: it calls a player API
// that no class of the tree or of the served libraries has (setUserScene, reset, setAutoPlay,
// setDiscontinuityVideoSource, PreloadManager, DramaRepossession2, Utils.isPlayGranted), so it stays out
// of the build; DramaPlayerFragment3 attaches its page through DramaPlayerFragment2.newInstance instead.
package com.zaldavik.drama

private fun DramaPlayerFragment3.firstCommitInitPlayer() {
	private fun initPlayer(detailVO: DramaSummary, perloadLive: Boolean, resume: Boolean) {
		// 处理播放逻辑
		sessionInfo = detailVO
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
				detailVO.episodeList?.get(sessionIndex)?.let { vod.setDiscontinuityVideoSource(it) }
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
			replace(R.id.player_container, playerFragment)
			commitAllowingStateLoss()
		}.also {
			this.playerFragment = playerFragment

			resumePlay()
		}

	}

}
