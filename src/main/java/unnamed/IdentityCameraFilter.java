/*
 * Camera filter, shared as INSTANCE, that uses itself as its identifier and passes the camera list
 * to CameraFilters.NONE, returning that result.
 */
package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;
import androidx.camera.core.impl.Identifier;

import java.util.List;

public final class IdentityCameraFilter implements CameraFilter {
	
	public static final IdentityCameraFilter INSTANCE = new IdentityCameraFilter();
	
	@Override
	public Identifier getIdentifier() {
		return Identifier.create(this);
		}
	
	@Override
	public final List filter(List cameras) {
		return CameraFilters.NONE.filter(cameras);
		}
	
	}
