package core.platform.taxi.map.listener;

import com.app.taxi.domain.map.MapWrapper;

/** The map as the scheduled-job and recent-order screens' presenters draw on it (the same calls). */
public interface MapListener extends MapWrapper {
}
