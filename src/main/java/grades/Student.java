package grades;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * One student's record: the name it is stored under and the grade as it was given.
 */
@XmlRootElement(name="student")
public class Student 
{
	@XmlElement
	String	name;
	
	@XmlElement
	String	grade;
	
	public Student()
	{
		// JAXB needs a no-arg constructor.
	}
	
	public Student(String name, String letter)
	{
		this.name = name;
		this.grade = letter;
	}
}
