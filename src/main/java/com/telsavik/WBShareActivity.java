/*
 * Adds no code of its own; all Weibo share callback handling comes from the Umeng base activity.
 */
package com.telsavik;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
