/*
 * Turns a text file into a PDF by passing all command-line arguments to MosaicToPDF and calling
 * ConvertToPDF. Only the first argument is checked for a flag: "-v" prints attributes read from
 * the running jar's manifest, and "-u" prints usage help in Spanish. Both flags end the process
 * with status 9 before any conversion starts. A failed conversion prints a single FATAL line with
 * the exception message and also exits with 9.
 */
package ar.com.galbemex.pdf.textPDF;

import com.itextpdf.text.DocumentException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

public class TextPDF
{
	public static void main(String[] args)
	{
		if (args.length > 0)
		{
			if (args[0].equals("-v"))
			{
				Class cls = TextPDF.class;
                // A bare class-file name passed to getResource resolves against the class's own
                // package, so the URL found is that of TextPDF.class itself.
                String className = cls.getSimpleName() + ".class";
                String classPath = cls.getResource(className).toString();
                // Assumes the class was loaded from a jar, whose URL has the form
                // jar:<jar>!/<entry>; cutting at the last "!" leaves the jar URL. Run from a plain
                // directory there is no "!", the cut leaves nothing and the manifest URL is rejected
                // as malformed below.
                String libPath = classPath.substring(0, Math.max(classPath.lastIndexOf("!"), 0));
                // The jar URL plus "!/META-INF/MANIFEST.MF" is the jar: URL of the manifest entry
                // inside the same jar.
                String filePath = libPath + "!/META-INF/MANIFEST.MF";
                try
                {
                    Manifest manifest = new Manifest(new URL(filePath).openStream()); 
                    Attributes attr = manifest.getMainAttributes();     
                    // getValue returns null for an attribute the manifest lacks, and that prints
                    // as "null".
                    System.out.println("Manifest-Version: " + attr.getValue("Manifest-Version")); 
                    System.out.println("Ant-Version: " 		+ attr.getValue("Ant-Version")); 
                    System.out.println("Created-By: " 		+ attr.getValue("Created-By")); 
                    System.out.println("Main-Class: " 		+ attr.getValue("Main-Class")); 
                    System.out.println("Built-By: " 		+ attr.getValue("Built-By")); 
                    System.out.println("Class-Path: " 		+ attr.getValue("Class-Path"));
                    System.out.println("Implementation-Name: " + attr.getValue("Implementation-Name"));
                    System.out.println("Implementation-Version: " + attr.getValue("Implementation-Version"));
                }
                catch (MalformedURLException e)
				{
					System.out.println("FATAL::Class TextPDF::Main " + "[" + e.getMessage().toString() + "]");
				} 
                catch (IOException e)
                {
					e.printStackTrace();
				} 
                // The process exits here whether or not the manifest was read, so "-v" never falls
                // through to conversion.
                System.exit(9);
			}
			else if (args[0].equals("-u"))
			{
				System.out.println("* Entradas:");
				System.out.println("*          1 - Ruta completa del archivo de entrada");				 
				System.out.println("*          2 - Ruta del archivo de salida");
				System.out.println("*          3 - Nombre del archivo de salida (sin extension)");
				System.out.println("*          4 - Fecha y hora que se debio efectuar el Cierre (formato YYYYMMDDhhmmss) (default systemdate)");
				System.out.println("*          5 - Firma (Propiedades\\Descripcion\\Palabras Clave) del PDF");
				System.out.println("*          6 - NIS, sucursal");
				System.out.println("* Salida:");
				System.out.println("*          1 - Archivo con extension PDF");
				System.out.println("*          2 - Log de error [TextPDF.log], c:\\Temp (default)");
				System.out.println("* Ejemplo:");
				System.out.println("* java -jar Text-PDF.jar c:\\temp\\est_suc.lis c:\\temp\\ SUC_ESTADO_SUC 20191125131823 234a3e7ffb578a14d15fe776070f91b4 B0016");
				System.exit(9);
			}
	    }

		try
		{
			// The argument count is not checked here. No arguments, or a first argument other than
			// "-v" or "-u", sends the whole array to the converter.
			MosaicToPDF mosaicToPDF = new MosaicToPDF(args);
			mosaicToPDF.ConvertToPDF();
		}
		catch (FileNotFoundException e)
		{
			System.out.println("FATAL::Class TextPDF::Main " + "[" + e.getMessage() + "]");
			System.exit(9);  
		}
		catch (DocumentException e)
		{
			System.out.println("FATAL::Class TextPDF::Main " + "[" + e.getMessage() + "]");
			System.exit(9);  
		}
		catch (IOException e)
		{
			// FileNotFoundException is a subclass of IOException, so its catch has to come before
			// this one. Every branch prints the same FATAL line and exits with 9.
			System.out.println("FATAL::Class TextPDF::Main " + "[" + e.getMessage() + "]");
			System.exit(9);  
		}
		catch (Exception e)
		{
			// Catches anything the catches above miss, including runtime exceptions from the
			// converter. A null message prints as "null".
			System.out.println("FATAL::Class TextPDF::Main " + "[" + e.getMessage() + "]");
			System.exit(9);  
		}
	}
}
