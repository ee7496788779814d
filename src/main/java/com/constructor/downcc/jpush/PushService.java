/*
 * Empty subclass of JPush's JCommonService; all behavior is inherited from the library.
 */
package com.constructor.downcc.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService
{

}
