package com.pandaflix.di;

/**
 * Marks a fragment whose view model factory is set before it attaches (BaseActivity does it).
 */
public interface Injectable {
}
