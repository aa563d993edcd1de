/*
 * A ControlView that can also be told to start and stop animating.
 */
package com.zaldavik.drama;

public interface AnimationControl extends ControlView {
    void startAnimating();

    void stopAnimating();
}
