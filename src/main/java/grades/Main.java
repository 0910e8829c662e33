package grades;

import java.net.URI;

import org.glassfish.jersey.grizzly2.httpserver.GrizzlyHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

/**
 * Starts the service on Grizzly; its threads keep the process alive until it is stopped.
 */
public class Main
{
	public static void main(String[] args)
	{
		GrizzlyHttpServerFactory.createHttpServer(URI.create("http://localhost:8080/"),
				new ResourceConfig(GradeResource.class));
	}
}
