package com.pritatec.sdk;

/**
 * The uc flavour's implementation, under the name that BaseMainActivity extends.
 */
public class ImplBaseMainActivity extends com.pritatec.sdk.uc.ImplMainActivity {
}
