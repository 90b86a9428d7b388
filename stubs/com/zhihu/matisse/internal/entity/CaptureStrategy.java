// Stand-in for Matisse's internal.entity.CaptureStrategy (com.zhihu.matisse, not served by any registry).
package com.zhihu.matisse.internal.entity;

/** Where a captured photo goes: public storage or not, and the FileProvider authority. */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
