/*
 * Drives repeated Wi-Fi scans and hands each batch of results to the owning activity to compute a
 * position. run registers a receiver for scan-complete broadcasts, then loops: it starts a scan,
 * blocks on apscanLock until the receiver has processed the results and called notifyAll, pauses
 * three seconds and repeats. The static isStop and isRunning flags are shared by all instances;
 * setting isStop ends the loop, which then clears both flags. The private checkIn*Position helpers
 * map sightings of known BSSID groups to fixed map coordinates.
 */
package com.dormero.navigaterapp.nav;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

public class ApStateThread implements Runnable{
	/**
	 * Static, so one flag pair covers every instance; isRunning turns true once the loop starts
	 * and false after it exits.
	 */
	public static boolean isRunning=false;
	public static boolean isStop=false;
	NavigateActivity owner;
	/**
	 * Monitor shared by the receiver, which notifies on it, and the scan loop, which waits on it.
	 */
	Object apscanLock = new Object();
	/**
	 * BSSID groups read by the checkIn*Position helpers; each group stands for one fixed
	 * coordinate in the helper that reads it.
	 */
	final String[] LINE_4_LEFT_AP_MAC={"00:23:89:24:85:d1","00:23:89:24:85:d0","00:23:89:24:98:b0","00:23:89:24:98:b1","00:23:89:23:43:a1"};
	final String[] LINE_4_LEFT_CENTER_AP_MAC={"00:23:89:23:e0:00"};
	final String[] LINE_4_CENTER_AP_MAC={"38:22:d6:c3:a1:21"};
	final String[] LINE_4_RIGHT_CENTER_AP_MAC={"80:f6:2e:23:f5:80","80:f6:2e:23:f5:81"};
	final String[] LINE_4_RIGHT_AP_MAC={"00:23:89:05:8a:20","00:23:89:05:8a:21"};
	final String[] LINE_3_A_AP_MAC={"00:23:89:23:66:31"};
	final String[] LINE_3_CENTER_AP_MAC={"00:23:89:20:97:a1","00:23:89:20:97:a0"};
	final String[] LINE_3_D_AP_MAC={"00:23:89:05:89:e0","c4:ca:d9:82:62:81","00:23:89:23:43:b1","c4:ca:d9:81:e0:20","c4:ca:d9:81:e0:21"};
	final String[] LINE_3_D_CORNER_AP_MAC = {"38:22:d6:c3:a1:20"};
	final String[] LINE_2_H_LEFT_CORNER_AP_MAC = {"00:23:89:02:74:e0"};
	final String[] LINE_2_H_LEFT_AP_MAC={"00:23:89:23:43:a0"};
	final String[] LINE_2_GH_AP_MAC={"00:23:89:1e:0c:21","00:23:89:1e:0c:20"};
	public BroadcastReceiver br;
	IntentFilter filter;

	public ApStateThread(NavigateActivity owner) {
		this.owner = owner;
		filter = new IntentFilter();
		filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		final WifiManager wm = (WifiManager) this.owner.getSystemService(Context.WIFI_SERVICE);
		br = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				if (i.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
					List<ScanResult> results = wm.getScanResults();
					// The activity splits the raw results into groups; an empty outer list skips
					// the position update, but the loop is still woken below.
					List<List<ScanResult>> temp=ApStateThread.this.owner.filterScanResult(results);
					if(temp.size()>0){
						ApStateThread.this.owner.countCurrentPosition(temp);
					}
					// wake up the scanning loop
					synchronized (ApStateThread.this.apscanLock) {
						ApStateThread.this.apscanLock.notifyAll();
					}
				}
			}
		};		
	}

	@Override
	public void run() {
		WifiManager wm = (WifiManager) this.owner.getSystemService(Context.WIFI_SERVICE);
		this.owner.registerReceiver(br, filter);
		
		// isStop is checked only between iterations, so stopping can take up to one scan round
		// plus the three-second pause.
		while (!isStop) {
			isRunning=true;
			// When startScan returns false, no wait happens and the loop retries right away after
			// yielding.
			if (wm.startScan()) {
				try {
					// wait until the scan results have been handled
					synchronized (this.apscanLock) {
						// A notifyAll that arrives before this wait starts is not remembered, so
						// the loop then waits for the next results broadcast; an interrupt is
						// printed and the loop goes on.
						this.apscanLock.wait();
					}
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			Thread.yield();
		}
		// isStop is reset so that a later run can start scanning again.
		isStop =false;
		isRunning=false;
	}


	/**
	 * Counts sightings per fourth-line group; later checks overwrite earlier ones, so the priority
	 * is right, right-centre, left, left-centre, centre. Seeing both a centre and a left BSSID
	 * gives (395, 540), and seeing none gives the default (0, 0).
	 */
	private Point checkInL4Position(List<ScanResult> resultsToUse) {
		Point result = new Point();
		int flagCenter = 0;
		int flagLeft = 0;
		int flagRight = 0;
		int flagLeftCenter = 0;
		int flagRightCenter = 0;
		for(ScanResult sr:resultsToUse){			
			for(String mac:LINE_4_CENTER_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagCenter++;
				}
			}
			for(String mac:LINE_4_LEFT_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagLeft++;
				}
			}
			for(String mac:LINE_4_LEFT_CENTER_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagLeftCenter++;
				}
			}
			for(String mac:LINE_4_RIGHT_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagRight++;
				}
			}
			for(String mac:LINE_4_RIGHT_CENTER_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagRightCenter++;
				}
			}
		}
		if(flagCenter>0){
			result.x = 525 ;
			result.y = 540;
		}
		if(flagLeftCenter>0){
			result.x = 470 ;
			result.y = 540;
		}
		if(flagLeft>0){
			result.x = 395 ;
			result.y = 540;
		}
		if(flagRightCenter>0){
			result.x = 600 ;
			result.y = 540;
		}
		if(flagRight>0){
			result.x = 675 ;
			result.y = 540;
		}
		return result;
	}
	
	/**
	 * Later checks overwrite earlier ones here too: the D corner wins over D, D over A, and A over
	 * centre; no match gives (0, 0).
	 */
	private Point checkInL3Position(List<ScanResult> resultsToUse) {
		Point result = new Point();
		int flaga = 0;
		int flagCenter = 0;
		int flagd = 0;
		int flagdCorner = 0;
		for(ScanResult sr:resultsToUse){
			
			for(String mac:LINE_3_CENTER_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagCenter++;
				}
			}
			for(String mac:LINE_3_A_AP_MAC){
				if(mac.equals(sr.BSSID)){
					// A-side sightings count only when the level is stronger than -75.
					if(sr.level>-75)
						flaga++;
				}
			}
			for(String mac:LINE_3_D_AP_MAC){
				if(mac.equals(sr.BSSID)){
					// Only the first BSSID of LINE_3_D_AP_MAC can raise flagd, and only at -60 or
					// stronger; the rest of that group never counts.
					if(sr.BSSID.equals("00:23:89:05:89:e0")){
						if(sr.level>=-60)
							flagd++;
					}
				}
			}
			for(String mac:LINE_3_D_CORNER_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagdCorner++;
				}
			}
		}
		if(flagCenter>0){
			//得到第三层中央候机楼的坐标
			result.x = 565 ;
			result.y = 430;
		}
		if(flaga>0){
			//AB侧
			result.x = 400 ;
			result.y = 450;
		}
		if(flagd>0){
			result.x =  735;
			result.y = 450 ;		
		}
		if(flagdCorner>0){
			result.x =  600;
			result.y = 735 ;		
		}
		return result;
	}
	
	/**
	 * The H left corner overrides the H left point, which overrides GH; no match gives (0, 0).
	 */
	private Point checkInL2Position(List<ScanResult> resultsToUse) {
	
		Point result = new Point();
		int flagGH = 0;
		int flagHLeft = 0;
		int flagHLeftCorner = 0;
		for(ScanResult sr:resultsToUse){
			for(String mac:LINE_2_GH_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagGH++;
				}
			}
			for(String mac:LINE_2_H_LEFT_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagHLeft++;
				}
			}
			for(String mac:LINE_2_H_LEFT_CORNER_AP_MAC){
				if(mac.equals(sr.BSSID)){
					flagHLeftCorner++;
				}
			}
		}
		
		if(flagGH>0){
			result.x = 210;
			result.y = 650 ;
		}
		if(flagHLeft>0){
			result.x = 110;
			result.y = 650 ;			
		}
		if(flagHLeftCorner>0){
			result.x = 110;
			result.y = 700 ;		
		}

		return result;
	
	}
}
