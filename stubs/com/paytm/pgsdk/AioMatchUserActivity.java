/* Stand-in for the Paytm SDK's All-in-One activity, written for this project: the code only names the class. */
package com.paytm.pgsdk;

import android.app.Activity;

public class AioMatchUserActivity extends Activity {
}
