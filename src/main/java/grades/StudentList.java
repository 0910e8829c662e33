package grades;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Holds a list of students for convenient packaging into an XML repr.
 */
@XmlRootElement(name="student-list")
public class StudentList 
{
	@XmlElement(name="student")
	List<Student>	studentList;
	
	public StudentList()
	{
		// JAXB needs a no-arg constructor; an empty store marshals as an empty student-list.
		studentList = new ArrayList<>();
	}
}
