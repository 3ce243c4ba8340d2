/*
 * Finds a rate row for a risk product. queryRate hands risk_uuid and risk_type to queryRateAttr,
 * which follows upNode links to the node named 现金价值 and takes its relateTab as the table name. The
 * attribute lists come from that node's input and output children, through queryAttr. queryRate
 * then queries that table with one equality per input attribute, bound from the context, and
 * returns the first row or an empty map. replaceParam separately fills ${name} placeholders from a
 * map.
 */
package com.jalnerix.dao.impl;

import com.jalnerix.dao.DBHandleCreator;
import com.jalnerix.dao.QuerySqlable;
import com.jalnerix.repository.AbsModelRepository;
import com.jalnerix.repository.RepositoryCreator;
import com.jalnerix.util.string.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component
public class PremiumCalc {

	/**
	 * 替换字符串中的参数
	 */
	private String replaceParam(String str, Map<String, Object> param) {
		// The pattern is non-greedy, so "${a}-${b}" gives two matches with group 1 equal to a and
		// b, not one match spanning both.
		String regEx = "\\$\\{(.*?)\\}";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		String res;
		while (m.find()) {
			res = m.group(0);
			// The matcher keeps scanning the original text while str collects replacements, and
			// String.replace swaps every copy of the placeholder at once.
			str = str.replace(res, StrUtil.trimStr(param.get(m.group(1))));
		}
		return str;
	}

	/**
	 * 按照现金价值中定义计算规则，得到结果
	 * 
	 * @param context
	 */
	public Map<String, Object> queryRate(Map<String, Object> context) {

		AbsModelRepository dao = RepositoryCreator.getInstance().getRepository("productDataSource");

		// 1.获取费率计算相关数据
		Map<String, List<String>> rateAttr = queryRateAttr(StrUtil.trimStr(context.get("risk_uuid")),
				StrUtil.trimStr(context.get("risk_type")), dao);
		// 2.拼sql查询
		StringBuilder querySql = new StringBuilder(
				"select * from " + rateAttr.get("tableName").get(0) + " WHERE 1=1 ");
		List<String> input = rateAttr.get("input");
		QuerySqlable query = DBHandleCreator.getInstance().getQuerySql();
		for (String inputKey : input) {
			// Values are added in the same loop as their placeholders, so each ? binds in order:
			// inputs AGE and SEX give AND age = ? AND sex = ?, bound to context.get("AGE") and
			// then context.get("SEX").
			querySql.append(" AND " + inputKey.toLowerCase() + " = ?");
			query.add(context.get(inputKey));
		}
		query.setSql(querySql.toString());
		List<Map<String, Object>> mapList = dao.findAll(query);
		// 3.返回结果
		if (mapList.isEmpty()) {
			return new HashMap<>();
		}
		// The query has no ORDER BY, so the database decides which matching row comes first.
		return mapList.get(0);
	}

	/**
	 * 还需要出单表的tableName
	 */
	private Map<String, List<String>> queryRateAttr(String riskUuid, String riskType, AbsModelRepository dao) {

		// 得到险种信息节点
		Dsn_Structure xianZhongXinXi = new Dsn_Structure(true);
		xianZhongXinXi.setNodeNo(riskUuid);
		xianZhongXinXi = dao.findOne(xianZhongXinXi);

		Dsn_Structure feiLv = null;
		// 主险
		if ("M".equals(riskType)) {
			// 得到附加险落位节点
			Dsn_Structure subRisk = findNode4UpNode(xianZhongXinXi.getUpNode(), "n_sub_risks", "", dao);
			// For M, the path goes from the risk node's parent to its n_sub_risks child, then to
			// any child of that with no filter, then to its n_rate child.
			Dsn_Structure subRiskName = findNode4UpNode(subRisk.getNodeNo(), "", "", dao);
			// 得到费率节点
			feiLv = findNode4UpNode(subRiskName.getNodeNo(), "n_rate", "", dao);
		} else {
			// 得到费率节点
			feiLv = findNode4UpNode(xianZhongXinXi.getUpNode(), "n_rate", "", dao);
		}

		// 得到现金价值节点
		Dsn_Structure xjjz = findNode4UpNode(feiLv.getNodeNo(), "", "现金价值", dao);

		// 得到现金价值节点下的子节点
		Dsn_Structure ds = new Dsn_Structure(true);
		ds.setUpNode(xjjz.getNodeNo());
		List<Dsn_Structure> dsList = dao.findAll(ds);
		Map<String, List<Dsn_Structure>> dsGroup = dsList.stream()
				.collect(Collectors.groupingBy(Dsn_Structure::getNodeType));
		// 输入，输出 属性
		List<String> input = queryAttr(dsGroup.get("input").get(0), dao);
		List<String> output = queryAttr(dsGroup.get("output").get(0), dao);
		Map<String, List<String>> rate = new HashMap<>();
		rate.put("input", input);
		rate.put("output", output);
		List<String> tableName = new ArrayList<>();
		tableName.add(xjjz.getRelateTab());
		rate.put("tableName", tableName);
		return rate;
	}

	/**
	 * 根据节点的nodeSeq查到Attr
	 */
	private List<String> queryAttr(Dsn_Structure node, AbsModelRepository dao) {
		// 得到所有属性
		String sql = "SELECT dba.* FROM dsn_structure ds, dsn_biz_attribute dba "
				+ "      WHERE ds.node_no = dba.biz_uuid " + "        AND ds.node_type = ? "
				+ "        AND ds.node_seq like ? ORDER BY dba.display_order";
		// A nodeSeq of abc matches rows whose node_seq starts with abc, including abc itself.
		QuerySqlable query = DBHandleCreator.getInstance().getQuerySql(sql,
				new Object[] { "attr4Rate", node.getNodeSeq() + "%" });
		List<Dsn_Biz_Attribute> dsnList = dao.findAll(query, Dsn_Biz_Attribute.class, false);
		return dsnList.stream().map(Dsn_Biz_Attribute::getAttrNo).collect(Collectors.toList());
	}

	/**
	 * 查上级相关
	 */
	private Dsn_Structure findNode4UpNode(String upNode, String nodeType, String nodeName, AbsModelRepository dao) {
		Dsn_Structure node = new Dsn_Structure(true);
		node.setUpNode(upNode);
		// An empty nodeType or nodeName adds no condition, so upNode alone may pick the row.
		if (!StrUtil.isNull(nodeType)) {
			node.setNodeType(nodeType);
		}
		if (!StrUtil.isNull(nodeName)) {
			node.setNodeName(nodeName);
		}
		return dao.findOne(node);
	}

}
