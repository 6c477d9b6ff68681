/*
 * Declares no members; all behaviour comes from MTFourBaseActivity.
 */
package com.elrivio.fastremittance.mtfour;

import com.elrivio.fastremittance.main.MTFourBaseActivity;

public class MTPersonalInfoActivity extends MTFourBaseActivity {
}
