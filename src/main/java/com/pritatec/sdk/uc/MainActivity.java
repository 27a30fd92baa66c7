package com.pritatec.sdk.uc;

import com.pritatec.sdk.BaseMainActivity;

/**
 * The activity that the splash opens and that Unity calls.
 */
public class MainActivity extends BaseMainActivity {
}
