/*
 * Copies bytes between files and streams and closes streams without throwing. Every copyFile
 * overload ends in the stream-to-stream copy, and every one closes the streams it is handed,
 * including a caller's own, so those can't be reused afterwards. Failures are printed and never
 * thrown, so a caller can't tell that a copy failed.
 */
package jaldaza.mohammad.quran_test;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class HelperIO
{

	public static void closeStream(InputStream in)
	{
		if (in == null)
			return;
		try
		{
			in.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Flushing first pushes buffered bytes out before the close. Null is ignored and IOExceptions
	 * are printed.
	 */
	public static void closeStream(OutputStream out)
	{
		if (out == null)
			return;
		try
		{
			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static void closeChannel(FileChannel channel)
	{
		try
		{
			channel.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static void copyFile(String srcName, String dstName)
	{
		InputStream in = null;
		OutputStream out = null;
		try
		{
			in = new FileInputStream(srcName);
			out = new FileOutputStream(dstName);
			copyFile(in, out);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// The inner copy has already closed both streams, so these calls matter when opening
			// fails. For example, a bad destination path leaves the already opened source to be
			// closed here.
			closeStream(in);
			closeStream(out);
		}
	}

	/**
	 * The caller's out is closed here too, even when the source file is missing.
	 */
	public static void copyFile(String srcName, OutputStream out)
	{
		InputStream in = null;
		try
		{
			in = new FileInputStream(srcName);
			copyFile(in, out);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeStream(in);
			closeStream(out);
		}
	}

	public static void copyFile(InputStream in, String dstName)
	{
		OutputStream out = null;
		try
		{
			out = new FileOutputStream(dstName);
			copyFile(in, out);
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeStream(in);
			closeStream(out);
		}
	}

	/**
	 * Reads up to 8192 bytes per pass and writes only the len bytes read, until read returns -1. A
	 * 20000-byte source goes out as 8192, 8192 and 3616 bytes.
	 */
	public static void copyFile(InputStream in, OutputStream out)
	{
		try
		{
			byte[] buffer = new byte[8192];
			int len = 0;
			while ((len = in.read(buffer)) != -1)
				out.write(buffer, 0, len);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		finally
		{
			closeStream(in);
			closeStream(out);
		}
	}
}
