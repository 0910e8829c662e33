/*
 * Checks the grade service end to end. It runs the program's main once before any test, which
 * leaves the Grizzly server listening on localhost port 8080 inside this process. Each test sends
 * requests through send and asserts on status codes and on the XML text of the replies. Every test
 * shares one server and its stored records.
 */
package grades;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the service as the program does and sends it real requests; each test uses its own names.
 */
public class GradeResourceTest
{
	@BeforeClass
	public static void start()
	{
		// main returns once the server is created, so the tests then run against it.
		Main.main(new String[0]);
	}
	
	private static HttpResponse<String> send(String method, String path) throws Exception
	{
		// The path is appended to the base address, and no request has a body, whatever the
		// method.
		HttpRequest r = HttpRequest.newBuilder(URI.create("http://localhost:8080/" + path))
				.method(method, HttpRequest.BodyPublishers.noBody()).build();
		return HttpClient.newHttpClient().send(r, HttpResponse.BodyHandlers.ofString());
	}
	
	@Test
	public void recordChecksTheLetter() throws Exception
	{
		assertEquals(200, send("PUT", "student/Ann/grade/B+").statusCode());
		assertEquals(200, send("POST", "student/Bea/grade/c-").statusCode());
		assertTrue(send("GET", "student/Bea").body().contains("<grade>c-</grade>"));
		assertEquals(400, send("PUT", "student/Cal/grade/E-").statusCode());
		assertEquals(404, send("GET", "student/Cal").statusCode());
	}
	
	@Test
	public void getOneAsXml() throws Exception
	{
		send("PUT", "student/Dan/grade/W");
		HttpResponse<String> r = send("GET", "student/Dan");
		assertEquals(200, r.statusCode());
		assertTrue(r.body().contains("<student><name>Dan</name><grade>W</grade></student>"));
		assertEquals(404, send("GET", "student/Nobody").statusCode());
	}
	
	@Test
	public void listHoldsEveryStudent() throws Exception
	{
		send("PUT", "student/Eve/grade/A");
		send("PUT", "student/Fay/grade/F");
		String body = send("GET", "student").body();
		assertTrue(body.contains("<student-list>"));
		assertTrue(body.contains("<name>Eve</name>") && body.contains("<name>Fay</name>"));
		// Lists while new names come in.
		Thread t = new Thread(() -> { try { for (int i = 0; i < 900; i++) send("PUT", "student/s" + i + "/grade/A"); } catch (Exception e) {} });
		t.start();
		// Lists repeatedly until the writer thread finishes, expecting 200 every time while the
		// set of students grows.
		while (t.isAlive())
			assertEquals(200, send("GET", "student").statusCode());
	}
	
	@Test
	public void deleteThenAbsent() throws Exception
	{
		send("PUT", "student/Gus/grade/I");
		assertEquals(200, send("DELETE", "student/Gus").statusCode());
		// A second delete of the same name is expected to find nothing.
		assertEquals(404, send("DELETE", "student/Gus").statusCode());
		assertEquals(404, send("GET", "student/Gus").statusCode());
	}
}
