// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2.trackselection.DefaultTrackSelector):
// keeps its parameters (which track types are disabled); it selects nothing.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds only the disabled track types; setting parameters reselects nothing, unlike ExoPlayer,
 * which reselects tracks when parameters change.
 */
public class DefaultTrackSelector extends MappingTrackSelector {
    private Parameters parameters = new Parameters(Collections.emptySet());

    /**
     * Both arguments are ignored here; ExoPlayer uses the factory to build its track selections.
     */
    public DefaultTrackSelector(final Context context,
                                final ExoTrackSelection.Factory trackSelectionFactory) {
    }

    public void setParameters(final Parameters parameters) {
        this.parameters = parameters;
    }

    public void setParameters(final Parameters.Builder parametersBuilder) {
        setParameters(parametersBuilder.build());
    }

    public Parameters.Builder buildUponParameters() {
        return new Parameters.Builder(parameters);
    }

    public static final class Parameters {
        /** The C.TRACK_TYPE_* values that are switched off. */
        public final Set<Integer> disabledTrackTypes;

        private Parameters(final Set<Integer> disabledTrackTypes) {
            this.disabledTrackTypes = Collections.unmodifiableSet(disabledTrackTypes);
        }

        public static final class Builder {
            private final Set<Integer> disabledTrackTypes;

            private Builder(final Parameters parameters) {
                this.disabledTrackTypes = new HashSet<>(parameters.disabledTrackTypes);
            }

            public Builder setTrackTypeDisabled(final int trackType, final boolean disabled) {
                if (disabled) {
                    disabledTrackTypes.add(trackType);
                } else {
                    disabledTrackTypes.remove(trackType);
                }
                return this;
            }

            public Parameters build() {
                return new Parameters(new HashSet<>(disabledTrackTypes));
            }
        }
    }
}
