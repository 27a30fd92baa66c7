/*
 * Adds nothing to the inherited Unity player activity; all behaviour comes from the superclass.
 */
package com.pritatec.sdk;

import com.pritatec.blackhole.origin.UnityPlayerActivity;

public class OriginMainActivity extends UnityPlayerActivity {
}
