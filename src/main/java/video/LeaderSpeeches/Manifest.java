/*
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
package video.LeaderSpeeches;

public final class Manifest {

	public static final class permission {
		public static final String C2D_MESSAGE="com.LeaderSpeeches.permission.C2D_MESSAGE";
	}
}
