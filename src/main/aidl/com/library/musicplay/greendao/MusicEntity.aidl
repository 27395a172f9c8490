package com.library.musicplay.greendao;

parcelable MusicEntity;
