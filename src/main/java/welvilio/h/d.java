/*
 * Starts and stops a native license check for the agent. The constructor stores the agent in a
 * static field, so a() returns the agent from the most recent construction. b() prepares the
 * helper from a.a(), wraps it in NetJniUtil and runs the native check. c() shuts down both the
 * helper and NetJniUtil.
 */
package welvilio.h;

import android.content.Context;

import com.welvilio.agent.android.Welvilio;
import com.welvilio.net.format.NetJniUtil;

public final class d {
	private a c;
	private Context f;
	private static com.welvilio.agent.android.b g;
	private static welvilio.d.a a_3 = welvilio.d.b.a();
	private static NetJniUtil d = null;
	private String b_3 = "BRSDK-HC";

	/**
	 * Records the result of the last b() call and is shared by all instances.
	 */
	private static boolean e = false;

	public static com.welvilio.agent.android.b a() {
		return g;
	}

	public d(com.welvilio.agent.android.b agent, com.welvilio.agent.android.a options) {
		g = agent;
		f = agent.e();
	}

	/**
	 * Returns true only when the native check returns 0. For any other code it calls g.n() and
	 * logs a reason, then throws. The catch block logs that exception, so the caller gets false
	 * instead of an exception.
	 */
	public final boolean b() {
		try {

			this.c = a.a();
			this.c.g();
			this.c.b();
			d = new NetJniUtil(this.c, a_3);

			int ret = d.DB559E062E10D35448AC161EE6542097(f);

			switch (ret) {
			case 0:
				e = true;
				return e;
			case -1:
				g.n();
				e = false;
				Welvilio.d.c("BRAgent license info incorrect");
				throw new welvilio.com.welvilio.agent.android.util.a("license info incorrect");
			case -2:
				g.n();
				e = false;
				Welvilio.d.c("BRAgent license out of date");
				throw new welvilio.com.welvilio.agent.android.util.a("license out of date");
			case -3:
				g.n();
				e = false;
				Welvilio.d.c("BRAgent license invalid signature");
				throw new welvilio.com.welvilio.agent.android.util.a("license invalid signature");
			default:
				g.n();
				e = false;
				Welvilio.d.c("BRAgent other license exception");
				throw new welvilio.com.welvilio.agent.android.util.a("other license exception");

			}
		} catch (Throwable t) {
			a_3.a(b_3, t);

		}
		return false;
	}

	/**
	 * Each step is guarded by a null check, so calling c() before b() does nothing.
	 */
	public final void c() {
		try {
			if (c != null) {
				c.c();
			}
			if (d != null) {
				d.A73B6E14A665E8A0757D352AB7D5CD06();
			}
			
		} catch (Exception e) {
			a_3.a(b_3, e);
		}

	}
}
