/*
 * Gives the app a certificate other than its own, runs SignatureGuard.enforceSignature, and checks
 * that the main looper's next task is due 2 to 6 seconds later.
 */
package com.zendebex.hdem;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureGuardTest {
	@Test
	public void foreignCertificateSchedulesExitIn2To6Seconds() {
		Context app = RuntimeEnvironment.getApplication();
		// The guard reads signatures from this Robolectric package record.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(
				app.getPackageName()).signatures = new Signature[] { new Signature("abcd") };
		SignatureGuard.enforceSignature(app);
		// The delay is the due uptime minus the current uptime: due at 103500 with the clock at
		// 100000 gives 3500, which passes.
		long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
				.toMillis() - SystemClock.uptimeMillis();
		assertTrue(delay >= 2000 && delay <= 6000);
	}
}
