// Stand-in for IconBadgeNumManager (com.tot.badges, not served). A launcher badge belongs to the device's launcher;
// this plain stand-in only sets the count on the notification it is given, which launchers that show badges read.
package com.tot.badges;

import android.app.Application;
import android.app.Notification;

public class IconBadgeNumManager {

    public Notification setIconBadgeNum(Application application, Notification notification, int count) {
        notification.number = count;
        return notification;
    }
}
