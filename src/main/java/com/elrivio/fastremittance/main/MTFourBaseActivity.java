package com.elrivio.fastremittance.main;

import com.elrivio.fastremittance.BaseActivity;

/**
 * Base of the MT4 screens: everything they use comes from BaseActivity.
 */
public class MTFourBaseActivity extends BaseActivity {
}
