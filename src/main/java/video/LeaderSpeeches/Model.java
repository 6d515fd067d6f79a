/*
 * Plain holder for a video's title, description and YouTube video id.
 */
package video.LeaderSpeeches;

public class Model {
	String name,Desc,id;
}
