/*
 * Holds the measurements for one network connection. A NetResult builder describes the connection
 * itself, and two FIFO queues collect request snapshots in s and response snapshots in t. c()
 * pairs each response with the oldest waiting request and merges the pair into one result. Request
 * entries that are left over and carry an error are also reported. Flags and numbers are set
 * through the overloaded a, b and c setters, and clone() deep-copies every builder and queue so a
 * copy can be processed on its own.
 */
package welvilio.i;

import welvilio.h.e;

import com.welvilio.sdk.proto.PBSDKData;
import com.welvilio.sdk.proto.PBSDKData.NetResult;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

public class a implements Cloneable {

	private static welvilio.d.a e_3 = welvilio.d.b.a();

	static {
		a.class.getName();
	}

	/**
	 * Stamps the current activity name and id onto the builder when it is not null.
	 */
	public a(PBSDKData.NetResult.Builder builder, int sourceId, boolean closed) {
		this.f = builder;
		this.y = sourceId;
		if (this.f != null) {
			this.f.setActivityName(com.welvilio.agent.android.harvest.ActivityInfo.getActivityName());
			this.f.setActivityId(com.welvilio.agent.android.harvest.ActivityInfo.getActivityId());
		}
		this.d = closed;
	}

	/**
	 * Copies the ports element by element, so changing the caller's array later has no effect
	 * here. A null or empty array leaves o as null.
	 */
	public a(PBSDKData.NetResult.Builder builder, int[] ports, String realUrl) {
		this(builder, -1, true);
		if (ports == null || ports.length <= 0) {
			this.o = null;
		} else {
			int count = ports.length;
			this.o = new int[count];
			for (int i = 0; i < count; i++) {
				this.o[i] = ports[i];
			}
		}
		this.h = realUrl;
	}

	/**
	 * Passes this record's state to e.a, which fills netResult, and returns the same object.
	 */
	public final NetResult a(int realtime, NetResult netResult, byte[] source) {
		e.a(this, realtime, netResult, f, p, u, v, q, r, h,
		        source);
		return netResult;
	}

	public final void a(int state) {
		this.x = state;
	}

	private boolean g = false;

	private NetResult.Builder u;
	private NetResult.Builder v;

	private boolean i = false;
	private int x;
	private boolean j = false;
	private boolean z;
	private long l = 0L;
	private long m = 0L;
	public long a = 0L;
	private long n = 0L;
	/**
	 * Starts at -1, so m() returns true and g() returns false until c(int) sets a phase.
	 */
	private int p = -1;
	private int k;
	private int y;
	private int[] o;

	private String h;

	private welvilio.j.b q = new welvilio.j.b(0);
	private welvilio.j.b r = new welvilio.j.b(0);

	private ConcurrentLinkedQueue<NetResult.Builder> s = new ConcurrentLinkedQueue<>();
	private ConcurrentLinkedQueue<NetResult.Builder> t = new ConcurrentLinkedQueue<>();

	public final void a(long span) {
	}

	private NetResult.Builder f;
	public boolean b_3 = false;
	private boolean w = false;
	public boolean c = false;
	public boolean d = false;

	/**
	 * Stores a snapshot built from the argument, so later changes to the caller's builder do not
	 * show up in the queue.
	 */
	public final void a(NetResult.Builder bodyBuilder) {
		s.add(NetResult.newBuilder(bodyBuilder.build()));
	}

	public final void a(NetResult.Builder requestPart, NetResult.Builder responsePart) {
		this.u = requestPart;
		this.v = responsePart;
	}

	public final void a(String url) {
		this.h = new String(url);
	}

	public final void a(boolean force) {
		this.w = true;
	}

	public final boolean a() {
		return w;
	}

	public final void b(int type) {
		this.k = type;
	}

	public final void b(NetResult.Builder bodyBuilder) {
		t.add(NetResult.newBuilder(bodyBuilder.build()));
	}

	public final void b(boolean finish) {
		this.j = true;
	}

	public final int[] b() {
		return this.o;
	}

	/**
	 * Example: with 3 requests and 2 responses queued, each response takes the next request in
	 * FIFO order, and the third request stays behind for a later call. The f builder must be
	 * non-null, because its socket id is read.
	 */
	public final ArrayList c() {
		ArrayList resultList = new ArrayList();
		if (s.size() <= 0) {
			e_3.a(this.f.getSocketId() + ", no transferData");
		}
		int responseSize = t.size();
		int requestSize = s.size();

		// If no response is queued, or responses outnumber requests, nothing is polled. This makes
		// sure that s.poll() in the loop never returns null.
		if (responseSize == 0 || requestSize < responseSize) {
			return resultList;
		}
		NetResult.Builder resultBuilder = t.poll();
		int count = 1;
		while (true) {
			// The loop runs at most responseSize times, even if other threads add responses
			// meanwhile.
			if (resultBuilder == null || responseSize < count) {
				break;
			}
			NetResult.Builder requestBuilder = s.poll();

			resultBuilder.setSocketId(f.getSocketId());

			// 请求开始时间早于响应开始时间时才合并
			if (requestBuilder.getStartTimeUs() < resultBuilder.getStartTimeUs()) {
				// Example: a response from 3000 to 5000 microseconds gives 2000. If the response
				// has data but the two times are equal, the value becomes 999.
				int downloadTime = (int) (resultBuilder.getEndTimeUs() - resultBuilder.getStartTimeUs());
				if (resultBuilder.getResponseDataSize() != 0 && downloadTime == 0) {
					downloadTime = (int) 999; // 计算不出下载时间时, 设置为999
				}
				resultBuilder.setDownloadTimeUs(downloadTime);
				long requestStartTime = requestBuilder.getStartTimeUs();
				// The merged result takes the request's start time, so it covers the whole
				// exchange, from the start of the request to the end of the response.
				resultBuilder.setStartTimeUs(requestStartTime);
				resultBuilder.setSsltimeUs(requestBuilder.getSsltimeUs());

				resultBuilder.setRequestDataSize(requestBuilder.getRequestDataSize());
				resultBuilder.setRequestHeader(requestBuilder.getRequestHeader());
				resultBuilder.setRequestUrl(requestBuilder.getRequestUrl());
				resultBuilder.setRequestTimeUs((int) (requestBuilder.getEndTimeUs() - requestStartTime));
				resultBuilder.setActivityName(requestBuilder.getActivityName());
				resultBuilder.setActivityId(requestBuilder.getActivityId());
				resultBuilder.setDevState(requestBuilder.getDevState());
				resultList.add(NetResult.newBuilder(resultBuilder.build()));

			} else {
				e_3.b("过滤元素接收时间小于元素请求时间的数据....");
			}
			if (count < responseSize) {
				resultBuilder = t.poll();
			} else {
				resultBuilder = null;
			}
			count++;
		}
		// Requests left over with error id 0 or 642 stay queued. Other requests are removed,
		// logged and returned as results of their own.
		if (s.size() > 0) {
			NetResult.Builder[] builders = new NetResult.Builder[s.size()];
			builders = s.toArray(builders);
			for (NetResult.Builder requestBuilder : builders) {
				if (requestBuilder.getErrorId() != 0 && requestBuilder.getErrorId() != 642) {
					NetResult.Builder errBuilder = requestBuilder;
					s.remove(requestBuilder);
					StringBuilder sb = new StringBuilder();
					sb.append("TransferData { ");
					sb.append("netId='");
					sb.append(errBuilder.getSocketId());
					sb.append("' start='");
					sb.append(errBuilder.getStartTimeUs());
					sb.append("' end='");
					sb.append(errBuilder.getEndTimeUs());
					sb.append("' reqTime='");
					sb.append(errBuilder.getRequestTimeUs());
					sb.append("' reqURL='");
					sb.append(errBuilder.getRequestUrl());
					sb.append("' reqHeader='");
					sb.append(errBuilder.getRequestHeader());
					sb.append("' reqSize='");
					sb.append(errBuilder.getRequestDataSize());
					sb.append("' respTime='");
					sb.append(errBuilder.getResponseTimeUs());
					sb.append("' respHeader='");
					sb.append(errBuilder.getResponseHeader());
					sb.append("' respSize='");
					sb.append(errBuilder.getResponseDataSize());
					sb.append("' downloadTime='");
					sb.append(errBuilder.getDownloadTimeUs());
					sb.append("' errCode='");
					sb.append(errBuilder.getErrorId());
					sb.append("' }");
					e_3.b(sb.toString());
					resultList.add(NetResult.newBuilder(errBuilder.build()));
				}
			}
		}
		return resultList;
	}

	public final void c(int phase) {
		this.p = phase;
	}

	public final void c(boolean detail) {
		this.g = true;
	}

	/**
	 * Deep-copies the builders and queue entries, so changes to a clone never reach the original.
	 * If cloning fails, it returns null.
	 */
	@Override
	public Object clone() {
		a netRecord = null;
		try {
			netRecord = (a) super.clone();
			if (this.f != null) {
				netRecord.f = NetResult.newBuilder(this.f.build());
			}
			netRecord.g = this.g;
			netRecord.z = this.z;
			if (this.h != null) {
				netRecord.h = new String(this.h);
			}
			netRecord.p = this.p;
			netRecord.i = this.i;
			netRecord.k = this.k;
			netRecord.z = this.z;
			netRecord.a = this.a;
			netRecord.n = this.n;
			netRecord.l = this.l;
			netRecord.m = this.m;
			netRecord.x = this.x;
			netRecord.j = this.j;
			netRecord.y = this.y;
			if (this.u != null) {
				netRecord.u = NetResult.newBuilder(this.u.build());
			}
			if (this.v != null) {
				netRecord.v = NetResult.newBuilder(this.v.build());
			}
			ConcurrentLinkedQueue<NetResult.Builder> clonedRequests = new ConcurrentLinkedQueue<>();
			for (NetResult.Builder request : this.s) {
				clonedRequests.add(NetResult.newBuilder(request.build()));
			}
			netRecord.s = clonedRequests;
			ConcurrentLinkedQueue<NetResult.Builder> clonedResponses = new ConcurrentLinkedQueue<>();
			for (NetResult.Builder response : this.t) {
				clonedResponses.add(NetResult.newBuilder(response.build()));
			}
			netRecord.t = clonedResponses;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return netRecord;
	}

	public final int d() {
		return this.x;
	}

	public final boolean e() {
		return this.j;
	}

	public final boolean f() {
		return this.g;
	}

	/**
	 * True only when the phase set by c(int) is exactly 1.
	 */
	public final boolean g() {
		return this.p == 1;
	}

	public final boolean h() {
		return this.i;
	}

	public final NetResult.Builder i() {
		return this.f;
	}

	public final String j() {
		return this.h;
	}

	public final ConcurrentLinkedQueue<NetResult.Builder> k() {
		return this.s;
	}

	public final ConcurrentLinkedQueue<NetResult.Builder> l() {
		return this.t;
	}

	public final boolean m() {
		return this.p != 0;
	}

	public final int n() {
		return this.y;
	}

	/**
	 * Returns 0 when the record has no builder.
	 */
	public final int o() {
		if (this.f != null) {
			return this.f.getLocalport();
		} else
			return 0;
	}

	/**
	 * Produces "sourceId:localPort", for example "-1:0" for a record made with the ports
	 * constructor and no builder.
	 */
	@Override
	public final String toString() {
		return this.y + ":" + o();
	}
}
