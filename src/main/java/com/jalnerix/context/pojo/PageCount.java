/*
 * Paging settings that start at page 1 with 10 rows per page; the total row count is 0 until set.
 */
package com.jalnerix.context.pojo;

/**
 * 分页信息
 */
public class PageCount {

	private int nowPage = 1;

	private int rows4Page = 10;

	private int allRows;

	public void setNowPage(int nowPage) {
		this.nowPage = nowPage;
	}

	public void setRows4Page(int rows4Page) {
		this.rows4Page = rows4Page;
	}

	public void setAllRows(int allRows) {
		this.allRows = allRows;
	}
}
