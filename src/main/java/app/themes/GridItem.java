/*
 * Value type for one theme entry, with field-by-field equality, a matching hash and a readable
 * string form, so equal entries can be compared or used as map keys.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

public final class GridItem {
    public final String title;
    public final int resourceImage;
    public final int resourceVideo;
    public final boolean isLive;
    public final String views;

    public GridItem(String title, String views, int resourceImage, int resourceVideo) {
        // Only views is null-checked; hashCode needs a non-null title because it calls
        // title.hashCode().
        Intrinsics.checkNotNullParameter(views, "views");
        this.title= title;
        this.resourceImage= resourceImage;
        this.resourceVideo = resourceVideo;
        // isLive is false for every item built here, yet it still takes part in equals, hashCode
        // and toString.
        this.isLive = false;
        this.views = views;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ImageModel(title=").append(this.title).append(", resourceImage=").append(this.resourceImage).append(", resourceVideo=").append(this.resourceVideo).append(", isLive=").append(this.isLive).append(", views=");
        return builder.append(this.views).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GridItem)) {
            return false;
        } else {
            GridItem item = (GridItem)other;
            if (!Intrinsics.areEqual(this.title, item.title)) {
                return false;
            } else if (this.resourceImage != item.resourceImage) {
                return false;
            } else if (this.resourceVideo != item.resourceVideo) {
                return false;
            } else if (this.isLive != item.isLive) {
                return false;
            } else {
                return Intrinsics.areEqual(this.views, item.views);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.title.hashCode();
        // Folds the fields in declaration order with multiplier 31; for example, title "A" (hash
        // 65), image 1, video 2, not live and views "B" (hash 66) give ((65*31+1)*31+2)*31 =
        // 1937438, then (1937438+0)*31+66 = 60060644.
        result = ((result * 31 + this.resourceImage) * 31 + this.resourceVideo) * 31;
        int live = this.isLive ? 1 : 0;

        return (result + live) * 31 + this.views.hashCode();
    }
}
