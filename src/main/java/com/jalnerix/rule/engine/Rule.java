/*
 * Parses a rule's formula text once, when the Rule is built, into a SpEL expression that Engine
 * evaluates later against a new context each time; a missing formula becomes an empty string, and
 * a malformed one makes the constructor throw.
 */
package com.jalnerix.rule.engine;

import com.jalnerix.util.string.StrUtil;

import java.util.Map;

import org.springframework.expression.Expression;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * 一条计算规则：ruleList中的一项，已合并rule_info，formula为SpEL表达式
 */
public class Rule {

	private static final SpelExpressionParser PARSER = new SpelExpressionParser();

	private final Expression formula;

	public Rule(Map<String, Object> rule) {
		this.formula = PARSER.parseExpression(StrUtil.trimStr(rule.get("formula")));
	}

	public Expression getFormula() {
		return formula;
	}
}
