/*
 * Reuses the company announcement list unchanged and only reports platform type 1.
 */
package com.constructor.downcc.ui.activity.me;

/**
 * The system's announcements: the company tab's list for platform type 1.
 */
public class GongGaoSystemFragment extends GongGaoCompanyFragment {
    @Override
    protected int platformType() {
        return 1;
    }
}
