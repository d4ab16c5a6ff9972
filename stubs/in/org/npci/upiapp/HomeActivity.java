/* Stand-in for a UPI app on the device (BHIM), written for this project: it takes upi://pay intents and, as no
   money moves here, answers Status=FAILURE. */
package in.org.npci.upiapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class HomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String ref = uri == null ? null : uri.getQueryParameter("tr");
        setResult(RESULT_OK, new Intent().putExtra("response",
                "txnId=&responseCode=ZD&Status=FAILURE&txnRef=" + ref));
        finish();
    }
}
