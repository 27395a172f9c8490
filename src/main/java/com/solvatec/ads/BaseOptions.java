package com.solvatec.ads;

import com.bumptech.glide.TransitionOptions;

/**
 * Glide's TransitionOptions under the name the app's transition options extend.
 */
public abstract class BaseOptions<CHILD extends BaseOptions<CHILD, TranscodeType>, TranscodeType>
        extends TransitionOptions<CHILD, TranscodeType> {
}
