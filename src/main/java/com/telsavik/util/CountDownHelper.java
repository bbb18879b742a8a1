/*
 * Runs a resend countdown on one button at a time. start captures the button's label on a fresh
 * run, disables the button and starts a CountDownTimer whose ticks write the seconds left; finish,
 * reached from onFinish or from a button switch, restores the label and enables the button again.
 * The running flag decides whether a call is a fresh start or a restart.
 */
package com.telsavik.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Resend-code countdown: while it runs the button is disabled and shows the seconds left followed
 * by suffix; at the end it gets back its text and is enabled again.
 */
public class CountDownHelper {

	private Button button;
	private final String suffix;
	private final long totalMillis;
	private final long stepMillis;
	private CharSequence idleText;
	private CountDownTimer timer;
	private boolean running;

	public CountDownHelper(Button button, String suffix, int seconds, int step) {
		this.button = button;
		this.suffix = suffix;
		// Multiplied as long, so a large seconds value cannot overflow int arithmetic.
		this.totalMillis = seconds * 1000L;
		this.stepMillis = step * 1000L;
	}

	/**
	 * Starts the countdown, or starts it over when it is running.
	 */
	public void start() {
		if (running) {
			timer.cancel();
		} else {
			// Captured only on a fresh start, so a restart keeps the original label instead of a
			// countdown number.
			idleText = button.getText();
		}
		running = true;
		button.setEnabled(false);
		timer = new CountDownTimer(totalMillis, stepMillis) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Rounds up: 59400 ms left shows 60 and 400 ms shows 1, so 0 never appears before
				// onFinish restores the label.
				button.setText((millisUntilFinished + 999) / 1000 + suffix);
			}

			@Override
			public void onFinish() {
				finish();
			}
		}.start();
	}

	/**
	 * Starts the countdown over on the given button.
	 */
	public void start(Button button) {
		// Hands off a running countdown: the old button gets back its label and is enabled before
		// the switch, and start then takes the new button's label because running is now false.
		if (running && button != this.button) {
			timer.cancel();
			finish();
		}
		this.button = button;
		start();
	}

	private void finish() {
		// Cleared before restoring, so the next start treats its run as fresh.
		running = false;
		button.setText(idleText);
		button.setEnabled(true);
	}
}
