package grades;

import java.util.Hashtable;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

@Path("")
public class GradeResource
{
	/**
	 * Static so records outlive each per-request resource instance; entries are keyed by student
	 * name.
	 */
	private static Hashtable<String, Student>	students = new Hashtable<>();
	
	@GET
	@Path("student")
	@Produces(MediaType.TEXT_XML)
	public Response getAll()
	{
		StudentList sl = new StudentList();
		
		// Held while listing, so a put or delete can't break the walk over the keys.
		synchronized (students)
		{
			for (String name : students.keySet())
				sl.studentList.add(students.get(name));
		}
		
		return Response.ok(sl).build();			
	}
	
	@GET
	@Path("student/{nm}")
	@Produces(MediaType.TEXT_XML)
	public Response getOne(@PathParam("nm") String name)
	{
		Student s = students.get(name);
		if (s == null)
			return Response.status(Status.NOT_FOUND).build(); 
		
		return Response.ok(s).build();			
	}
	
	/*
	 * Posted grades go through the same pattern check as the put request
	 * below. Only A+ to D- and E, F, I, W, or Z are accepted.
	 */
	
	@POST
	@Path("student/{nm}/grade/{letter}")
	public Response recordPostedGrade(@PathParam("nm") String name,
			@PathParam("letter") String letter)
	{
		return recordGrade(name,letter);
	}
	
	@PUT
	@Path("student/{nm}/grade/{letter}")
	public Response recordGrade(@PathParam("nm") String name,
			@PathParam("letter") String letter)
	{
		// Lowercased first, so "B+" and "b+" both pass; a sign is allowed only after a to d, so
		// "E-" is rejected.
		if ( !letter.toLowerCase().matches(
				  		"^(([abcd][\\+\\-]?)|[efiwz])$") )
			return Response.status(Status.BAD_REQUEST).build();
		
		// Replaces any earlier record for this name, so a student keeps one grade.
		students.put(name,new Student(name,letter));
		return Response.ok().build();
	} 	

	@DELETE
	@Path("student/{nm}")
	public Response deleteOne(@PathParam("nm") String name)
	{
		// Absent names get 404 rather than a silent success.
		if (students.get(name) == null)
			return Response.status(Status.NOT_FOUND).build();
		
		students.remove(name);
		
		return Response.ok().build();			
	}		
}
