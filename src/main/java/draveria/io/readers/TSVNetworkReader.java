package draveria.io.readers;

import com.univocity.parsers.tsv.TsvFormat;
import com.univocity.parsers.tsv.TsvParser;
import com.univocity.parsers.tsv.TsvParserSettings;

import java.io.File;
import java.util.ArrayList;

/**
*
* @param filepath : absolute path for file (containing directory) + filename
* @param tsvsettings : it uses the class TsvParserSettings to parse lines, however it must be set the format type and line separator like in the next lines:
* 
* 
* TsvParserSettings tsvsettings = new TsvParserSettings();
* tsvsettings.selectIndexes( 1, 2); // select only the interactions annotation
*
* TsvFormat format= (TsvFormat) tsvsettings.getFormat();
* format.setLineSeparator("\n");
* tsvsettings.setFormat(format);

* **/


public class TSVNetworkReader {
	
	private TsvParser parser=null;
	private String filetoread=null;
	
	/**
	 * Uses the default settings, which read every column with "\n" as the line separator.
	 */
	public TSVNetworkReader(String filepath){
		TsvParserSettings settings=getDefaultSettings();
		parser = new TsvParser(settings);
		filetoread=filepath;
	}
	
	public TSVNetworkReader(String filepath, TsvParserSettings tsvsettings){
		parser = new TsvParser(tsvsettings);
		filetoread=filepath;
	}
	
	
	/**
	 * Only the listed column indexes are kept in each parsed row.
	 */
	public TSVNetworkReader(String filepath, Integer... selectcolumns){
		TsvParserSettings settings=getDefaultSettings();
		settings.selectIndexes(selectcolumns);
		parser = new TsvParser(settings);
		filetoread=filepath;
	}
	
	/**
	 * Keeps the first maxcolumns columns, e.g. 3 selects indexes {0, 1, 2}.
	 */
	public TSVNetworkReader(String filepath, int maxcolumns){
		Integer[] colindex=new Integer[maxcolumns];
		for(int i=0;i< colindex.length; i++)
			colindex[i]=i;
		
		TsvParserSettings settings=getDefaultSettings();
		settings.selectIndexes(colindex);
		parser = new TsvParser(settings);
		filetoread=filepath;
	}

	/**
	 * The line separator is fixed to "\n" so rows split on Unix line ends whatever the platform
	 * default is.
	 */
	private TsvParserSettings getDefaultSettings(){
		TsvParserSettings settings = new TsvParserSettings();
		((TsvFormat)settings.getFormat()).setLineSeparator("\n");
		
		return settings;
	}
	
	/**
	 * Reads the whole file in one pass; every row is held in memory at once.
	 */
	public ArrayList<String[]> parseRows(){
		return (ArrayList<String[]>) parser.parseAll(new File(filetoread));
	}
	
	
	
	/**
	 * Reads the first three columns and prints each row as "a --> b --> c".
	 */
	public static void main(String[] args) {
		String file="/home/user/discodados/Resultados_biclustering/m3ddata_annotated/Genes_Info/RegulonDB_TFTF_TFGENE_without_autoregulation_teste.csv";
		
		TSVNetworkReader reader = new TSVNetworkReader(file, 3);
		ArrayList<String[]> lines=reader.parseRows();
		for(int i=0; i<lines.size(); i++){
			String[] v=lines.get(i);
			System.out.println(v[0]+" --> "+v[1]+" --> "+v[2]+"\n");
			
		}
		
	}

}
