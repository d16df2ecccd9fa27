// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
// (android-youtube-player, not served by the registry): the same type as its shortened name xe.e_2.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player

typealias YouTubePlayer = xe.e_2
