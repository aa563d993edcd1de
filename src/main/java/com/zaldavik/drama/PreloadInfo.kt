package com.zaldavik.drama

/** What asks the JOWO player page to preload ([zalrono.sticrea.bolbonus.counratin.Tracvei.preLoadVideo]); that page preloads nothing. */
interface PreloadInfo
