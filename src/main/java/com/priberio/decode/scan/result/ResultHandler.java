/*
 * Main-looper Handler that receives ScanResult messages, counts them in roughly one-second
 * windows, and dispatches them to the OnScanListener by scan type and state.
 */
package com.priberio.decode.scan.result;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.priberio.decode.scan.listener.OnScanListener;

public class ResultHandler extends Handler {

	private final static String TAG = "ResultHandler";
	private OnScanListener scanListener;
	/**
	 * Start of the current counting window. It is reset whenever a message arrives at least one
	 * second after it.
	 */
	long windowStartTime = System.currentTimeMillis();
	int windowResultCount = 0;

	public ResultHandler(final OnScanListener scanListener) {
		// Uses the main looper, so listener callbacks run on the UI thread whichever thread posts
		// the messages.
		super(Looper.getMainLooper());
		this.scanListener = scanListener;
	}

	/** 设置扫描监听 */
	public void setOnScanListener(final OnScanListener scanListener) {
		this.scanListener = scanListener;
	}

	@Override
	public void handleMessage(Message msg) {
		ScanResult scanResult = (ScanResult) msg.obj;
		// Example: messages at 0.2s, 0.5s and 0.9s raise the count to 3. A message at 1.1s
		// receives codeCount 3, resets the count to 0 and is not counted itself. Counting runs
		// even when no listener is set.
		if ((System.currentTimeMillis() - windowStartTime) / 1000.0 >= 1) {
			windowStartTime = System.currentTimeMillis();
			if (scanResult != null && scanResult.codeInfo != null) {
				scanResult.codeInfo.codeCount = windowResultCount;
			}
			windowResultCount = 0;
		} else {
			windowResultCount++;
		}

		/** 没有扫描结果监听 */
		if (scanListener == null) {
			return;
		}

		// msg.obj must be a non-null ScanResult once a listener is set, because it is dereferenced
		// here.
		String resultString = scanResult.result;

		int scanType = scanResult.scanType;
		int codeState = scanResult.state;

		// A null result string goes to onError whatever the type or state.
		if (resultString == null) {
			scanListener.onError(scanResult);
			return;
		}

		// For type 2, only state 1 counts as success. Every other state is an error.
		if (scanType == 2) {
			if (1 == codeState) {
				scanListener.onScanQr(scanResult);
			} else {
				scanListener.onError(scanResult);
			}
		} else {

			// For other types, state 0 is success, state 2 is dropped without any callback, and
			// other states are errors.
			if (codeState == 0) {
				scanListener.onScanPriberio(scanResult);
			} else if (2 != codeState ) {
				scanListener.onError(scanResult);
			}
		}
	}

	public void clearListener() {
		scanListener = null;
	}
}
