package com.prisario.equalizer.activity.pad;

import com.prisario.equalizer.activity.ActivityFeedback;

/** The feedback screen on tablets; the form is the same and stretches to the wider screen. */
public class ActivityFeedbackPad extends ActivityFeedback {
}
