/*
 * Subclasses FileProvider with no added behavior, under its own class name.
 */
package com.constructor.downcc.provider;

import android.support.v4.content.FileProvider;

public class WeChatShareProvider extends FileProvider {

    public WeChatShareProvider() {

    }

}
