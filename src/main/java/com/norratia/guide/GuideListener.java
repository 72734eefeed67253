package com.norratia.guide;

/**
 * Declares no methods; listeners of guide events extend it.
 */
public interface GuideListener {

}
