/* Stand-in for the Paytm SDK's payment activity, written for this project: the code only names the class. */
package com.paytm.pgsdk;

import android.app.Activity;

public class PaytmPGActivity extends Activity {
}
