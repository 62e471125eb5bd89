/*
 * A plain holder that Axis reads directly through package access.
 */
package com.ve.kavachart.chart;

/**
* One set of tic marks on an axis: how many and how long in pixels.
*/
public class TicMarkInfo
{
	int count;
	int length;

	public TicMarkInfo(int count,int length)
	{
		this.count = count;
		this.length = length;
	}
}
