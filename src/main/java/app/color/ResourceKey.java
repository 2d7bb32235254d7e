/*
 * Value key that pairs Resources with an optional Theme. Two keys are equal when their resources
 * are equal and their themes are equal or both null. The hash combines both parts, so it agrees
 * with equals.
 */
package app.color;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceKey {

    public final Resources resources;

    public final Resources.Theme theme;

    public ResourceKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (o.getClass() != ResourceKey.class)) return false;
        ResourceKey that = (ResourceKey) o;
        return this.resources.equals(that.resources) && (Objects.equals(this.theme, that.theme));
    }

    @Override
    public final int hashCode() {
        return Objects.hash(resources, theme);
    }
}
